/*
 * Pairs with the device over a connection and then asks it to disconnect, emitting no records.
 * Indications are set up first; the pairing stream then supplies a password and a random number,
 * which become a verification code that is written back. After that the time is written and a
 * disconnect command is sent. The password is also stored in the peripheral's session data, keyed
 * by the device MAC address.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.ble.WelchAllynHelper.WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE
import com.belnovel.mobile.record.Record
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class RxBleWelchAllynPairingController(device: RxBleDevice, peripheral: BluetoothPeripheral) :
    RxBleScanningController(device, peripheral) {

    /**
     * Accepts a name only if the base check passes and the name begins with "1".
     */
    override fun isCorrectName(name: String) = super.isCorrectName(name) && name.startsWith("1")

    /**
     * Completes with no items on success; if the whole sequence takes longer than
     * readingTimeoutInterval seconds, the stream fails with a timeout error.
     */
    override fun handleConnection(connection: RxBleConnection): Observable<Record> =
        doPairing(bluetoothDevice, connection, bluetoothPeripheral)
            .flatMapCompletable {
                WelchAllynHelper.writeTime(connection)
            }.andThen(writeDisconnect(connection))
            .andThen(Observable.empty<Record>())
            .timeout(bluetoothPeripheral.readingTimeoutInterval.toLong(), TimeUnit.SECONDS)

    /**
     * This controller never parses readings, so any call throws.
     */
    override fun parseRecord(bytes: ByteArray): Record = throw UnsupportedOperationException()

    companion object {

        // Writes a fixed five-byte value to the pairing characteristic. Its result is only used to
        // hold back the verification code until the write has finished.
        private fun writeAccountID(connection: RxBleConnection) =
            connection.writeCharacteristic(
                WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE,
                byteArrayOf(
                    0x21,
                    0xba.toByte(),
                    0x43,
                    0xdc.toByte(),
                    0x65
                )
            )

        // Only the first verification-code write is kept (firstOrError), so pairing runs once per
        // connection; if the indication stream ends first, the result is an error.
        private fun doPairing(
            bluetoothDevice: RxBleDevice,
            connection: RxBleConnection,
            bluetoothPeripheral: BluetoothPeripheral
        ) = setupIndications(connection, bluetoothPeripheral)
            .flatMapSingle { pairing ->
                getVerificationCode(bluetoothDevice, connection, bluetoothPeripheral, pairing)
                    .flatMap { code ->
                        connection.writeCharacteristic(
                            WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE,
                            code
                        )
                    }
            }.firstOrError()

        // A failed disconnect write is turned into completion, so it never fails handleConnection.
        private fun writeDisconnect(connection: RxBleConnection) =
            connection.writeCharacteristic(
                WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE,
                byteArrayOf(WelchAllynHelper.WELCH_ALLYN_COMMAND_DISCONNECT)
            ).ignoreElement()
                .onErrorComplete()

        // zip waits for both setups to emit and passes on only the pairing stream; the indication
        // stream's value is dropped.
        private fun setupIndications(
            connection: RxBleConnection,
            bluetoothPeripheral: BluetoothPeripheral
        ): Observable<Observable<ByteArray>> =
            Observable.zip(
                WelchAllynHelper.registerForPairing(connection),
                connection.setupIndication(bluetoothPeripheral.characteristic)
            ) { pairingObservable, _ ->
                pairingObservable
            }

        // All three sources run at the same time, so the account ID is written while the password
        // and random number are awaited; the write result is ignored.
        private fun getVerificationCode(
            bluetoothDevice: RxBleDevice,
            connection: RxBleConnection,
            bluetoothPeripheral: BluetoothPeripheral,
            pairing: Observable<ByteArray>
        ): Single<ByteArray> =
            Single.zip(
                getPassword(pairing, bluetoothPeripheral, bluetoothDevice),
                WelchAllynHelper.getRandomNumber(pairing),
                writeAccountID(connection),
                { password, rand, _ -> WelchAllynHelper.createVerificationCode(password, rand) })

        // For a frame [PASSWORD, a, b], the password is [a, b]. Only the first matching frame is
        // used, and if none arrives, the call fails.
        private fun getPassword(
            pairing: Observable<ByteArray>,
            bluetoothPeripheral: BluetoothPeripheral,
            bluetoothDevice: RxBleDevice
        ) = pairing.filter { data -> data[0] == WelchAllynHelper.WELCH_ALLYN_COMMAND_PASSWORD }
            .map { data -> data.copyOfRange(1, data.size) }
            .doOnNext { password ->
                bluetoothPeripheral.setSessionData(
                    bluetoothDevice.macAddress,
                    ConcurrentHashMap<String, Any>().apply {
                        put("password", password)
                    })
            }.doOnNext { _ ->
                BelnovelLog.i("Got Password")
            }.firstOrError()
    }
}

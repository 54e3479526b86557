package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.ble.WelchAllynHelper.WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE
import com.belnovel.mobile.ble.WelchAllynHelper.createVerificationCode
import com.belnovel.mobile.ble.WelchAllynHelper.getRandomNumber
import com.belnovel.mobile.ble.WelchAllynHelper.registerForPairing
import com.belnovel.mobile.ble.WelchAllynHelper.writeTime
import com.belnovel.mobile.record.Record
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * BLE reading controller for Welch Allyn devices that require a pairing verification; parses blood pressure readings
 */
internal abstract class RxBleWelchAllynReadingController(device: RxBleDevice,
                                                         peripheral: BluetoothPeripheral) : RxBleReadingController(device, peripheral) {

    private companion object {

        /**
         * Retrieves the password stored in the session data for this device
         *
         * @return a Single emitting the password, or failing with BelnovelBluetoothException when none is available
         */
        private fun getPasswordFromSession(device: RxBleDevice,
                                   bluetoothPeripheral: BluetoothPeripheral): Single<ByteArray> =
                WelchAllynHelper.getPasswordFromSessionData(bluetoothPeripheral, device.macAddress)?.let {
                    // The log line fires only when the session holds a password. With no password,
                    // the stream fails before anything is written.
                    Single.just(it).doOnSuccess {
                        BelnovelLog.i("Password from session")
                    }
                } ?: Single.error(BelnovelBluetoothException(BluetoothError.CommunicationFailure))

        /**
         * Writes the verification code built from the session password and the device's random number
         */
        private fun sendVerification(device: RxBleDevice,
                                     bluetoothPeripheral: BluetoothPeripheral,
                                     connection: RxBleConnection, pairingObservable: Observable<ByteArray>): Completable {
            // zip needs both the session password and the device's random number. If either fails,
            // the whole verification fails and nothing is written.
            return Single.zip(getPasswordFromSession(device, bluetoothPeripheral),
                    getRandomNumber(pairingObservable),
                    BiFunction { key: ByteArray, randomNumber: ByteArray ->
                        createVerificationCode(key, randomNumber)
                    }
            ).flatMap {
                // The write's echoed bytes are discarded. The andThen in handleConnection still
                // waits for this write before sending the time.
                connection.writeCharacteristic(WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE, it)
            }.ignoreElement()
        }
    }

    override fun handleConnection(connection: RxBleConnection): Observable<Record> {
        // The combiner runs only after both the pairing and reading indications have emitted. So
        // both are enabled before the verification is written and no reply is missed. Device info
        // is read first, so no reading comes before it.
        return BluetoothController.readDeviceInfo(connection).flatMapObservable { info -> Observable.combineLatest(registerForPairing(connection),
                setupIndications(connection), BiFunction { pairingObservable: Observable<ByteArray>,
                                                           readingObservable: Observable<ByteArray> ->

                    readingObservable.mergeWith(
                            sendVerification(bluetoothDevice, bluetoothPeripheral, connection, pairingObservable)
                                    .andThen(writeTime(connection)))
                            .onErrorResumeNext { t: Throwable ->
                                // Report a disconnect as a failed verification
                                if (t is BleDisconnectedException) {
                                    // A dropped link during pairing is reported as a failed
                                    // verification, not as a plain disconnect.
                                    Observable.error(WelchAllynVerificationFailedException())
                                } else {
                                    Observable.error(t)
                                }
                            }
                }).flatMap {
                    // Frames rejected by isValidBytes are dropped before parsing.
                    it.filter { isValidBytes(it) }
                }.map { m ->
                    parseRecord(m).apply {
                        // Device Information Service: model number (2A24) and serial number (2A25)
                        sourcePeripheral = info["2A24"]
                        // A missing serial number makes the !! throw, which errors the stream.
                        setDeterministicActivityId(info["2A25"]!!, m)
                    }
                } }.filter { isValidRecord(it) }
    }

    override fun parseRecord(bytes: ByteArray): Record {
        return WelchAllynHelper.parseBloodPressure(bluetoothPeripheral, bytes)
    }

    /**
     * Open so subclasses can enable more indications. The result must still emit the readings
     * observable.
     */
    internal open fun setupIndications(connection: RxBleConnection): Observable<Observable<ByteArray>> {
        return connection.setupIndication(bluetoothPeripheral.getCharacteristic())
    }
}

/*
 * Abstract base for meters that stream readings over four notification channels. handleConnection
 * enables all four channels. It pairs on channel 1 by writing PAIRING_VALUE and requiring the
 * first value received there to equal CRYPTO_CHECK, while it takes readings from channel 4.
 * Readings pass through isValidBytes, parseRecord and isValidRecord, and the first record that
 * survives ends the stream.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.ByteUtil;
import com.belnovel.mobile.record.Record;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

abstract class RxChoiceMMedReadingController extends RxBleReadingController {

    public static byte[] PAIRING_VALUE =
            {};

    public static byte[] CRYPTO_CHECK =
            ByteUtil.hexStringToByteArray("");

    public static final String WRITE_UUID = "";
    public static final String channel1UUID = "";
    public static final String channel2UUID = "";
    public static final String channel3UUID = "";
    public static final String channel4UUID = "";

    public RxChoiceMMedReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    /**
     * Passes the value through unchanged when it matches CRYPTO_CHECK. Otherwise it throws
     * ChoiceMMedCryptoFailedException carrying the bytes, which errors the whole connection
     * stream.
     */
    private static byte[] checkCrypto(byte[] bytes) {
        if (!Arrays.equals(CRYPTO_CHECK, bytes)) {
            throw new ChoiceMMedCryptoFailedException("Unexpected Crypto value", bytes);
        }

        return bytes;
    }

    /**
     * Completes after checking only the first channel value; take(1) then cancels the rest of that
     * channel.
     */
    private static Completable doPair(RxBleConnection connection, Observable<byte[]> observable) {
        return observable.mergeWith(connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(RxChoiceMMedReadingController.WRITE_UUID), PAIRING_VALUE).ignoreElement())
                .map(RxChoiceMMedReadingController::checkCrypto).take(1).ignoreElements();
    }

    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        // zip waits until all four setups have emitted, so channel 4 is read only once every
        // notification is enabled. The timeout, in seconds from the peripheral, applies to each
        // gap between items, so a silence longer than the reading interval errors.
        return Observable.zip(
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(RxChoiceMMedReadingController.channel1UUID)),
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(RxChoiceMMedReadingController.channel2UUID)),
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(RxChoiceMMedReadingController.channel3UUID)),
                connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode(RxChoiceMMedReadingController.channel4UUID)),
                (channel1Observable,
                 channel2Observable,
                 channel3Observable,
                 channel4Observable) ->
                        channel4Observable.mergeWith(
                                RxChoiceMMedReadingController.doPair(connection,channel1Observable)
                        )
        )
                .flatMap(channel -> channel)
                .filter(this::isValidBytes)
                .map(this::parseRecord)
                .filter(this::isValidRecord)
                .timeout(bluetoothPeripheral.getReadingTimeoutInterval(), TimeUnit.SECONDS)
                .take(1);
    }
}

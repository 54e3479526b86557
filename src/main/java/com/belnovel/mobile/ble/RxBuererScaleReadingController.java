/*
 * Reads weight measurements from a scale that was paired earlier. handleConnection writes the
 * current time and subscribes to the peripheral's measurement indication. Once that indication is
 * set up, it merges in a consent check built from the user index and code saved at pairing. Each
 * indication is parsed as a standard weight measurement, with BMI and height cleared.
 */
package com.belnovel.mobile.ble;

import android.util.Pair;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Weight;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Map;

final class RxBuererScaleReadingController extends RxBleReadingController {

    public RxBuererScaleReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    /**
     * Throws when no session data exists for the MAC, or when the stored index or code is not
     * positive. Otherwise it returns both values, read from pairedUserIndex and from the
     * consentCodes entry for that index.
     */
    private static Pair<Integer, Integer> getLastUserConsent(BluetoothPeripheral peripheral, String macAddress) {
        Map sessionData = peripheral.getSessionData(macAddress);

        if (sessionData != null) {
            int pairedUserIndex = (Integer) sessionData.get("pairedUserIndex");

            Map consentCodes = (Map) sessionData.get("consentCodes");

            int consentCode = (Integer) consentCodes.get(pairedUserIndex);

            if (pairedUserIndex > 0 && consentCode > 0) {
                return new Pair<>(pairedUserIndex, consentCode);
            }
        }

        throw new RuntimeException("Missing Previous paired consent");
    }

    /**
     * Sends the same 4-byte packet as the pairing check: opcode 2, the user index and the
     * little-endian code. The write is merged inside flatMap, so it starts only after the
     * indication is set up. It completes on the first reply and errors with "Invalid Consent Code"
     * on a mismatch.
     */
    private static Completable validateUserCode(RxBleConnection connection, int userIndex, int consentCode) {
        return connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode(""))
                .flatMap(indicateObservable -> indicateObservable.mergeWith(
                        connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(""),
                                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                                        .put((byte) 2)
                                        .put((byte) userIndex)
                                        .putShort((short) consentCode)
                                        .array()).ignoreElement()))
                .flatMapSingle(bytes -> {
                    if (Arrays.equals(bytes, new byte[]{})) {
                        return Single.just(new Pair<>(userIndex, consentCode));
                    }

                    return Single.error(new RuntimeException("Invalid Consent Code"));

                })
                .firstOrError()
                .ignoreElement();

    }

    /**
     * The stream ends after the first record timestamped within the last 10 seconds, and that
     * record is still emitted. For example, at 12:00:30 a record stamped 12:00:25 ends it, while
     * one stamped 12:00:10 passes through and reading continues.
     */
    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        return BluetoothController.writeSIGCurrentTime(connection)
                .ignoreElement()
                .andThen(connection.setupIndication(bluetoothPeripheral.getCharacteristic()))
                .flatMap(indicateObservable -> indicateObservable
                        .mergeWith(RxBuererScaleReadingController.validateUserCode(connection, RxBuererScaleReadingController.getLastUserConsent(bluetoothPeripheral, bluetoothDevice.getMacAddress()).first, RxBuererScaleReadingController.getLastUserConsent(bluetoothPeripheral, bluetoothDevice.getMacAddress()).second)))
                .map(this::parseRecord)
                .takeUntil((Record record) -> record.getTimestamp().toInstant().isAfter(Instant.now().minus(10, ChronoUnit.SECONDS)));
    }

    @Override
    public Record parseRecord(byte[] value) {
        final BLEStandard.WeightService.Measurement measurement = new BLEStandard.WeightService.Measurement(value);
        final Weight record = measurement.toRecord(bluetoothPeripheral);

        // Height and BMI produced by the measurement conversion are discarded.
        record.setBmi(null);
        record.setHeight(null);

        return record;
    }
}

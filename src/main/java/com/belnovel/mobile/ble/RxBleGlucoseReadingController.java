/*
 * Downloads stored glucose readings from a device over the Bluetooth Glucose Profile and turns
 * them into Records. handleConnection reads the device information map, then getLast20Readings
 * asks for the newest record and then the twenty that end at it through the Record Access Control
 * Point (RACP). Each request goes through sendCommand, which writes the command only after the
 * measurement and context notifications built by setupReadings are set up. Measurements and
 * contexts are joined by sequence number and sorted before they are returned.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class RxBleGlucoseReadingController extends RxBleReadingController {

    /**
     * RACP characteristic; the stored-record commands are written to it and their replies arrive
     * on it as indications.
     */
    public static final UUID RACP_UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("2A52");

    public RxBleGlucoseReadingController(RxBleDevice bleDevice, BluetoothPeripheral bluetoothPeripheral) {
        super(bleDevice, bluetoothPeripheral);
        // Connection timing for this device type, read by the superclass: 300 ms before service
        // discovery, 200 ms before connectGatt, and up to two connect retries.
        delayBeforeCallingDiscoverSevicesInMs = 300;
        delayBeforeCallingConnectGatt = 200;
        numberOfGattConnectRetriesAllowed = 2;
    }

    /**
     * Response codes carried in byte 3 of an RACP indication; setupRacpIndication maps the values
     * 0x01 to 0x09 to the constants after Unknown in declaration order, and any other value to
     * Unknown.
     */
    public enum RACPResponse {
        Unknown("Unknown Response code"),
        Success("Success"),
        OpCodeNotSupported("Op Code is not supported"),
        InvalidOperator("Invalid Operator"),
        OperatorNotSupported("Operator not supported"),
        InvalidOperand("Invalid Operand"),
        NoReadings("No readings"),
        AbortUnsuccessful("Abort unsuccessful"),
        ProcedureNotCompleted("Procedure did not complete"),
        OperandNotSupported("Operand is not supported");

        private final String message;

        RACPResponse(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * First reads the latest record the device has in storage. Then reads the last 20 records up to it,
     * and if there are no records in that range, reads all records starting at sequence number 1.
     * Observable will be completed if no records were able to be read.
     */
    public Observable<BLEStandard.Glucose.GlucoseReading> getLast20Readings(RxBleConnection connection) {
        // Example: latest sequence number 57 asks for records from 38, twenty in all; latest 5
        // gives max(-14, 0) = 0, so from 0. If latestRecord is empty, switchIfEmpty substitutes an
        // empty list and the Observable completes without items.
        return latestRecord(connection)
                .flatMap(record -> recordsGreaterThan(connection, Math.max(record.sequenceNumber - 19, 0))
                        .flatMap(glucoseReadings -> {
                            // An empty range triggers a second request from sequence number 1, and
                            // that result is passed on even if it is empty too.
                            if (glucoseReadings.size() > 0) {
                                return Single.just(glucoseReadings);
                            } else {
                                return recordsGreaterThan(connection, 1);
                            }
                        })
                        .toMaybe())
                .switchIfEmpty(Single.just(Collections.emptyList()))
                .flatMapObservable(Observable::fromIterable);
    }

    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        // Every valid reading is paired with the device information map, which is read first;
        // invalid readings are dropped before they reach the record builder.
        return BluetoothController.readDeviceInfo(connection).flatMapObservable(deviceInfoMap ->
                getLast20Readings(connection).filter(BLEStandard.Glucose.GlucoseReading::isValid)
                .map(glucoseReading -> {
                    Record record = glucoseReading.toRecord(bluetoothPeripheral);
                    // Device information is keyed by 16-bit characteristic code; a missing key
                    // yields null, which the format call below writes as the text null.
                    String locallyGeneratedDeviceSerialNumber = deviceInfoMap.get("2A25");
                    try {
                        // The activity id depends only on this value and the sequence number; a
                        // second id built from the MAC address is kept under
                        // deprecated_activity_ids.
                        record.setHashedActivityId(String.format("%s-%s", locallyGeneratedDeviceSerialNumber, glucoseReading.sequenceNumber));
                        record.getExtras().put("deprecated_activity_ids", new String[]{
                                Record.getHashedString(String.format("%s-%s", bluetoothDevice.getMacAddress(), glucoseReading.sequenceNumber))
                        });
                        // Only peripherals with an ID of 1000 or more get the extra source and
                        // device fields; Objects.toString turns missing values into empty strings.
                        if (bluetoothPeripheral.getPeripheralID() >= 1000) {
                            record.setSourcePeripheral(deviceInfoMap.get("2A24"));
                            record.setOriginalSource(deviceInfoMap.get("2A29"));
                            record.getExtras().put("advertised_name", Objects.toString(bluetoothDevice.getName(), ""));
                            record.getExtras().put("serial_number", Objects.toString(locallyGeneratedDeviceSerialNumber, ""));
                            record.getExtras().put("firmware_version", Objects.toString(deviceInfoMap.get("2A26"), ""));
                        }
                    } catch (NoSuchAlgorithmException ex) {
                        // A missing hash algorithm is only logged; the record is still emitted
                        // with whatever fields were set before the failure.
                        BelnovelLog.w(ex.getMessage());
                    }
                    return record;
                }));
    }

    /**
     * The indication stream is merged with the write so replies are watched while the command goes
     * out; other RACP replies are dropped by their first byte, and the count is read as an
     * unsigned 16-bit value at offset 2. If the stream ends without such a reply, firstOrError
     * fails the Single.
     */
    static public Single<Integer> getNumberOfRecords(RxBleConnection connection) {
        return connection.setupIndication(RACP_UUID)
                .flatMap(indicationObservable -> indicationObservable
                        .mergeWith(writeCommand(connection,
                                BLEStandard.Glucose.RecordAccessControlPoint.getNumberOfStoredRecords()).ignoreElement())
                        .filter(bytes -> bytes[0] == BLEStandard.Glucose.RecordAccessControlPoint.OpCode.NUMBER_OF_STORED_RECORDS_RESPONSE)
                )
                .map(bytes -> BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, 2).intValue())
                .take(1)
                .firstOrError();
    }

    private static Single<byte[]> writeCommand(RxBleConnection connection, byte[] command) {
        // No caller here inspects the bytes this write returns.
        return connection.writeCharacteristic(RACP_UUID, command);
    }

    static private Observable<BLEStandard.Glucose.Measurement> getMeasurement(Observable<byte[]> characteristicListener) {
        // Parses each notification packet into a new Measurement, which parse fills in place.
        return characteristicListener
                .map(bytes -> {
                    BLEStandard.Glucose.Measurement measurement = new BLEStandard.Glucose.Measurement();
                    BLEStandard.Glucose.Measurement.parse(bytes, measurement);
                    return measurement;
                });
    }

    static private Observable<BLEStandard.Glucose.MeasurementContext> getMeasurementContext(Observable<byte[]> characteristicListener) {
        return characteristicListener
                .map(bytes -> {
                    BLEStandard.Glucose.MeasurementContext context = new BLEStandard.Glucose.MeasurementContext();
                    BLEStandard.Glucose.MeasurementContext.parse(bytes, context);
                    return context;
                });
    }

    @NonNull
    static private List<BLEStandard.Glucose.GlucoseReading> generateGlucoseReadings(
            Map<Integer, BLEStandard.Glucose.Measurement> measurementMap, Map<Integer, BLEStandard.Glucose.MeasurementContext> contextMap) {
        // A measurement with no context of the same sequence number gets a null context, which
        // happens for every reading when the device lacks the context characteristic.
        List<BLEStandard.Glucose.GlucoseReading> readings = new ArrayList<>();
        for (BLEStandard.Glucose.Measurement measurement : measurementMap.values()) {
            readings.add(new BLEStandard.Glucose.GlucoseReading(measurement, contextMap.get(measurement.sequenceNumber)));
        }
        return readings;
    }

    /**
     * Generates an observable that returns a Single <List<GlucoseReadings></> of all the readings read
     * before completing when the RACP listener emits a termination message
     */
    private static Single<List<BLEStandard.Glucose.GlucoseReading>> sendCommand(RxBleConnection connection, byte[] command) {
        // Zip subscribes to the readings Single before the write, so listening starts ahead of the
        // command; the write result is dropped and only the sorted list is kept. firstOrError
        // takes the first Single from setupReadings.
        return setupReadings(connection)
                .flatMapSingle(singleListObservable ->
                        Single.zip(singleListObservable, writeCommand(connection, command), (list, bytes) -> {
                            list.sort(new BLEStandard.Glucose.GlucoseReadingComparator());
                            return list;
                        })
                ).firstOrError();
    }

    private static Observable<Observable<BLEStandard.Glucose.MeasurementContext>> setupContext(RxBleConnection connection) {
        // 2A34 is the optional Measurement Context characteristic.
        return connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode("2A34"))
                .onErrorResumeNext(throwable -> {
                    // A device without it gets one empty context stream instead of an error, so
                    // combineLatest in setupReadings can still emit; any other error still fails
                    // the setup.
                    if (throwable instanceof BleCharacteristicNotFoundException) {
                        BelnovelLog.i("Device does not contain Measurement Context characteristic");
                        return Observable.just(Observable.empty());
                    }
                    return Observable.error(throwable);
                })
                .map(RxBleGlucoseReadingController::getMeasurementContext);
    }

    private static Observable<Observable<BLEStandard.Glucose.Measurement>> setupMeasurement(RxBleConnection connection) {
        // 2A18 carries the glucose measurements; unlike the context, a missing characteristic here
        // fails the whole read.
        return connection.setupNotification(CompatBluetoothUuid.getUUIDfrom16BitCode("2A18"))
                .map(RxBleGlucoseReadingController::getMeasurement);
    }

    private static Observable<Observable<RACPResponse>> setupRacpIndication(RxBleConnection connection) {
        return connection.setupIndication(RACP_UUID)
                .map(indicationObservable -> indicationObservable.map(bytes -> {
                    // Byte 3 holds the response code, so each indication must be at least four
                    // bytes long.
                    switch (bytes[3]) {
                        case 0x01:
                            return RACPResponse.Success;
                        case 0x02:
                            return RACPResponse.OpCodeNotSupported;
                        case 0x03:
                            return RACPResponse.InvalidOperator;
                        case 0x04:
                            return RACPResponse.OperatorNotSupported;
                        case 0x05:
                            return RACPResponse.InvalidOperand;
                        case 0x06:
                            return RACPResponse.NoReadings;
                        case 0x07:
                            return RACPResponse.AbortUnsuccessful;
                        case 0x08:
                            return RACPResponse.ProcedureNotCompleted;
                        case 0x09:
                            return RACPResponse.OperandNotSupported;
                        default:
                            return RACPResponse.Unknown;
                    }
                }).doOnNext(racpResponse -> {
                    // NoReadings is expected when storage is empty, so it is not logged as a
                    // warning.
                    if (racpResponse != RACPResponse.Success
                            && racpResponse != RACPResponse.NoReadings) {
                        BelnovelLog.w("Non Success RACP response received: %s", racpResponse.getMessage());
                    }
                }));
    }

    /**
     * Generates an observable that emits a Single of the sorted glucose readings received through the
     * measurement and context notifications, completing once the RACP indication emits its first response
     */
    public static Observable<Single<List<BLEStandard.Glucose.GlucoseReading>>> setupReadings(RxBleConnection connection) {
        // combineLatest emits once both notification streams are set up, giving a Single that
        // collects each stream into a map by sequence number, where a later duplicate replaces the
        // earlier entry. takeUntil ends the outer stream at the first RACP response of any code.
        return Observable.combineLatest(setupMeasurement(connection), setupContext(connection),
                (measurementObservable, contextObservable) ->
                        Single.zip(measurementObservable.toMap(measurement -> measurement.sequenceNumber),
                                contextObservable.toMap(context -> context.sequenceNumber),
                                RxBleGlucoseReadingController::generateGlucoseReadings))
                .takeUntil(setupRacpIndication(connection)
                        .flatMap(observable -> observable)
                        .take(1)
                );
    }

    public Maybe<BLEStandard.Glucose.GlucoseReading> latestRecord(RxBleConnection connection) {
        // Only the first reading of the sorted list is kept; an empty list gives an empty Maybe.
        return sendCommand(connection,
                BLEStandard.Glucose.RecordAccessControlPoint.getLatestRecordCommand())
                .flatMapMaybe(glucoseReadings -> Observable.fromIterable(glucoseReadings).firstElement());
    }

    static public Single<List<BLEStandard.Glucose.GlucoseReading>> recordsGreaterThan(RxBleConnection connection, int value) {
        // The bound is inclusive: value 38 asks for sequence numbers 38 and above.
        return sendCommand(connection, BLEStandard.Glucose.RecordAccessControlPoint
                .getRecordsGreaterThanOrEqualCommand(value));
    }

    @Override
    public Record parseRecord(byte[] value){
        // Readings are built in handleConnection from parsed measurements, so this packet-level
        // parser returns null.
        return null;
    }
}

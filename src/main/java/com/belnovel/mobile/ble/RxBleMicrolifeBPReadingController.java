/*
 * Reads blood-pressure measurements from a monitor over a vendor protocol and emits them as
 * Biometrics records. handleConnection sends one framed command that also carries the phone's
 * current time, collects every notification packet until the device falls silent, joins them with
 * flatten and slices the result in parseMeasurements. A per-device anchor in BLESharedPrefsManager
 * holds the history count from the last sync, so only records past it are parsed, and a disconnect
 * command is written once collection ends.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Record;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

class RxBleMicrolifeBPReadingController extends RxBleReadingController {

    public static final UUID ACK_CHAR_UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("FFF2");
    public static final UUID COMMAND_WRITE_UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("FFF2");

    /**
     * Command bytes that generateCommand places after the length field.
     */
    public static final byte COMMAND_GET_RECORDS_SYNC_TIME = 0;
    public static final byte COMMAND_CLEAR_RECORDS = 3;
    public static final byte COMMAND_DISCONNECT = 4;
    public static final byte COMMAND_READ_USER = 5;
    public static final byte COMMAND_WRITE_USER = 6;

    @Override
    public Observable<Record> handleConnection(RxBleConnection rxBleConnection) {
        // The disconnect write is merged into the record stream, so it is sent as part of this
        // sync; entries whose date failed to parse are dropped by the filter.
        return getNewRecordsAndSyncTime(bluetoothDevice, rxBleConnection, bluetoothPeripheral)
                .flatMapObservable(microlifeResponse -> Observable.fromIterable(microlifeResponse.measurementData)
                        .mergeWith(sendDisconnect(rxBleConnection)))
                .filter(measurementData -> measurementData.valid)
                .map(measurementData -> {
                    Biometrics biometrics = new Biometrics(bluetoothPeripheral);
                    // The id is built from minute-level time and the three values, so two stored
                    // records with identical values in the same minute get the same id.
                    biometrics.setHashedActivityId(measurementData.localDateTime.toString() + ":" +
                            measurementData.systolic + ":" + measurementData.diastolic + ":" + measurementData.pulse);
                    biometrics.setSystolic(new BigDecimal(measurementData.systolic));
                    biometrics.setDiastolic(new BigDecimal(measurementData.diastolic));
                    biometrics.setRestingHeartrate(new BigDecimal(measurementData.pulse));

                    // The device time has no zone, so it is read in the phone's default zone, the
                    // same zone in which getNewRecordsAndSyncTime reads the time it sends.
                    Date timestamp = Date.from(
                            measurementData.localDateTime
                                    .atZone(ZoneId.systemDefault())
                                    .toInstant()
                    );
                    biometrics.setTimestamp(timestamp);
                    biometrics.getExtras().put("mam", measurementData.mam);
                    biometrics.getExtras().put("arr", measurementData.arr);
                    return biometrics;
                });
    }

    public RxBleMicrolifeBPReadingController(RxBleDevice bleDevice, BluetoothPeripheral bluetoothPeripheral) {
        super(bleDevice, bluetoothPeripheral);
    }

    @Override
    public Record parseRecord(byte[] value) {
        // Records come only from handleConnection; this per-packet path throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Read from the seven-byte slice at response offsets 5 to 11: slice offsets 2, 3 and 4 hold
     * the history count, user and MAM state. The count is saved as the anchor for the next sync.
     */
    public static class DataIndex {
        private final int mode;
        private byte numHistoryMeasurements;
        private byte userNumber;
        private byte mamState;

        public DataIndex(byte[] data) {
            this.mode = 0;
            this.numHistoryMeasurements = data[2];
            this.userNumber = data[3];
            this.mamState = data[4];
        }
    }

    /**
     * One seven-byte record: bytes 0 to 2 are systolic, diastolic and pulse as unsigned values,
     * and bytes 3 to 6 pack the date with two flags.
     */
    public static class MeasurementData {
        public final int systolic;
        public final int diastolic;
        public final int pulse;
        public LocalDateTime localDateTime;
        public boolean mam;
        public boolean arr;
        public boolean valid = true;


        public MeasurementData(byte[] data) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            systolic = byteBuffer.get() & 0xFF;
            diastolic = byteBuffer.get() & 0xFF;
            pulse = byteBuffer.get() & 0xFF;
            // Day and hour use the low five bits; the month is split, its high two bits in the top
            // of byte 4 and its low two in the top of byte 3. Example: byte 3 = 0x8F and byte 4 =
            // 0x0A give day 15, hour 10 and month (0 << 2) | 2 = 2.
            int day = (data[3] & 0b00011111);
            int hour = (data[4] & 0b00011111);
            int minute = (data[5] & 0xFF);
            int monthUpper = (data[4] >> 6) & 0b11;
            int monthLower = (data[3] >> 6) & 0b11;
            int month = (monthUpper << 2) | (monthLower);
            // The year is an offset from 2000 in the low five bits of byte 6, so it covers 2000 to
            // 2031.
            int year = (data[6] & 0b00011111) + 2000;
            try {
                localDateTime = LocalDateTime.of(year, month, day, hour, minute, 0);
            } catch (DateTimeException e) {
                // An impossible date, such as month 0 or 13, leaves localDateTime null and marks
                // the record invalid, so handleConnection drops it.
                valid = false;
            }
            // Bit 7 of byte 6 is the MAM flag and bit 6 the arr flag.
            mam = ((data[6] >> 7) & 0b1) != 0;
            arr = ((data[6] >> 6) & 0b1) != 0;
        }
    }

    public static class MicrolifeResponse {
        final public byte[] headerBytes;
        final public DataIndex dataIndex;
        final public List<MeasurementData> measurementData;
        final public byte checksum;

        public MicrolifeResponse(byte[] headerBytes, DataIndex dataIndex, List<MeasurementData> measurementData, byte checksum) {
            this.headerBytes = headerBytes;
            this.dataIndex = dataIndex;
            this.measurementData = measurementData;
            this.checksum = checksum;
        }
    }

    public static byte[] flatten(List<byte[]> listOfBytes) throws IllegalArgumentException {
        // Null input gives null and an empty list gives an empty array; chunks are copied in list
        // order, which is the order the packets arrived.
        if (listOfBytes == null) {
            return null;
        }
        int len = 0;
        for (byte[] bytes : listOfBytes) {
            len += bytes.length;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        for (byte[] bytes : listOfBytes) {
            byteBuffer.put(bytes);
        }
        return byteBuffer.array();
    }

    public static byte[] generateCommand(byte commandByte, byte[] commandData) {
        // Frame: 0x4D, 0xFF, a big-endian length counting the command byte, data and checksum,
        // then the command byte, the data and one checksum byte, six bytes plus the data.
        ByteBuffer byteBuffer = ByteBuffer.allocate(6 + commandData.length);
        byteBuffer.put((byte) 0x4D); //M
        byteBuffer.put((byte) 0xFF);
        byteBuffer.putShort((short) (2 + commandData.length));
        byteBuffer.put(commandByte);
        byteBuffer.put(commandData);
        byte[] bytes = byteBuffer.array();
        // The checksum is a byte-wise sum that wraps on overflow; the last slot is still zero
        // while summing, so it adds nothing. For the disconnect frame, 0x4D + 0xFF + 0x00 + 0x02 +
        // 0x04 wraps to 0x52.
        byte checksum = 0;
        for (byte aByte : bytes) {
            checksum += aByte;
        }
        // The buffer position is now at the last slot, so this fills it.
        byteBuffer.put(checksum);
        return byteBuffer.array();
    }


    private static Single<MicrolifeResponse> getNewRecordsAndSyncTime(RxBleDevice bleDevice, RxBleConnection connection, BluetoothPeripheral peripheral) {
        LocalDateTime localDateTime = LocalDateTime.now();
        // The command data is the current local time, with the year as an offset from 2000, so the
        // request that fetches records also sends the clock.
        byte[] command = generateCommand(COMMAND_GET_RECORDS_SYNC_TIME, //command
                new byte[]{
                        (byte) (localDateTime.getYear() - 2000),
                        (byte) localDateTime.getMonthValue(),
                        (byte) localDateTime.getDayOfMonth(),
                        (byte) localDateTime.getHour(),
                        (byte) localDateTime.getMinute(),
                        (byte) localDateTime.getSecond()
                });

        return sendCommand(connection, peripheral, command)
                .map(RxBleMicrolifeBPReadingController::flatten)
                .map(data -> parseMeasurements(data, BLESharedPrefsManager.getAnchorForDevice(bleDevice.getMacAddress())))
                .doOnSuccess(microlifeBPResponse -> BLESharedPrefsManager.saveAnchorForDevice(bleDevice.getMacAddress(), microlifeBPResponse.dataIndex.numHistoryMeasurements));
    }

    public static MicrolifeResponse parseMeasurements(byte[] data, int limit) {
        // Layout: five header bytes, the seven-byte data index, seven-byte records from offset 33,
        // and a final checksum byte.
        byte[] headerBytes = Arrays.copyOfRange(data, 0, 5);
        DataIndex dataIndex = new DataIndex(Arrays.copyOfRange(data, 5, 12));
        // Example: anchor 3 starts at 3 * 7 + 33 = 54; if that lies past the data, every record is
        // read.
        int start = limit * 7 + 33;
        if (start > data.length - 1) {
            // The device holds fewer records than the anchor, so every record is read.
            start = 33;
        }
        List<MeasurementData> measurementData = new ArrayList<>();
        int end;
        // With 48 bytes and start 33, this reads records at 33 and 40, stops at 47, and takes
        // data[47] as the checksum.
        while (start < data.length - 1) {
            end = start + 7;
            MeasurementData measurement = new MeasurementData(Arrays.copyOfRange(data, start, end));
            measurementData.add(measurement);
            start = end;
        }
        byte checksum = data[start];
        return new MicrolifeResponse(headerBytes, dataIndex, measurementData, checksum);
    }

    private static Single<List<byte[]>> sendCommand(RxBleConnection rxBleConnection, BluetoothPeripheral peripheral, byte[] command) {
        // Every notification packet is collected into one list while the merged write goes out.
        // timeout ends collection after two seconds without a packet, the first one included, and
        // switches to a fallback that sends the disconnect and completes, which lets toList emit.
        return rxBleConnection.setupNotification(peripheral.getCharacteristic())
                .flatMapSingle(bytesObservable -> bytesObservable
                        .timeout(2, TimeUnit.SECONDS, Observable.<byte[]>empty().mergeWith(sendDisconnect(rxBleConnection)))
                        .mergeWith(rxBleConnection.writeCharacteristic(COMMAND_WRITE_UUID, command)
                                .ignoreElement())
                        .toList())
                .firstOrError();
    }

    private static Completable sendDisconnect(RxBleConnection connection) {
        // A failed write is replaced by a placeholder item, so the disconnect never fails the
        // caller's stream.
        return connection.writeCharacteristic(COMMAND_WRITE_UUID,
                generateCommand(COMMAND_DISCONNECT, new byte[0]))
                .onErrorReturnItem(new byte[]{COMMAND_DISCONNECT})
                .ignoreElement();
    }
}

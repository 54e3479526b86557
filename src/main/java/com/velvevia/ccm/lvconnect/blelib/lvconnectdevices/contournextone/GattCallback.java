/*
 * Decodes Glucose Service traffic for ContourNextOneParser, reading and writing the parser's
 * public fields directly. Service discovery stores the glucose measurement, context,
 * access-control and current-time characteristics on the parser, and initGatt queues the
 * notification and indication setup for them. Measurement and context notifications are decoded
 * into record objects and posted to the parser's Handler, so the record arrays change only on that
 * thread. Access-control indications drive the transfer: a record count triggers a report-all
 * request or immediate completion, and response codes report completion or failure through
 * parser.mCallbacks. A current-time read is formatted into a string for onDateTimeFound.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.util.Calendar;
import java.util.Deque;
import java.util.LinkedList;
import java.util.UUID;

import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_SFLOAT;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_SINT16;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8;
import static com.velvevia.ccm.hypertension.GattUUID.CURRENT_TIME_CHARACTERISTIC;
import static com.velvevia.ccm.hypertension.GattUUID.CURRENT_TIME_SERVICE;
import static com.velvevia.ccm.hypertension.GattUUID.GLS_SERVICE_UUID;
import static com.velvevia.ccm.hypertension.GattUUID.GM_CHARACTERISTIC;
import static com.velvevia.ccm.hypertension.GattUUID.GM_CONTEXT_CHARACTERISTIC;
import static com.velvevia.ccm.hypertension.GattUUID.RACP_CHARACTERISTIC;
import static com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone.ContourNextOneParser.OP_REPORT_ALL;
import static com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone.ContourNextOneParser.RESPONSE_CODE;
import static com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone.ContourNextOneParser.RESPONSE_NUMBER_OF_RECORDS;

public class GattCallback extends GenericBLEManager<GenericBLEManager.GlucoseManagerCallbacks>.BleManagerGattCallback {

    final ContourNextOneParser parser;

    public GattCallback(ContourNextOneParser handler) {
        // BleManagerGattCallback is an inner class of GenericBLEManager, so the parser is passed
        // as its enclosing instance through the qualified super() call.
        handler.super();
        parser = handler;
    }

    @Override
    public Deque<GenericBLEManager.Request> initGatt(final BluetoothGatt gatt) {
        // Requests are queued in insertion order: measurement notifications, context notifications
        // only if the meter has that characteristic, then access-control indications. The fields
        // come from isRequiredServiceSupported; measurement and access control are non-null only
        // when it returned true.
        final LinkedList<GenericBLEManager.Request> requests = new LinkedList<GenericBLEManager.Request>();
        requests.add(GenericBLEManager.Request.newEnableNotificationsRequest(parser.glucoseMeasurementCharacteristic));
        if (parser.glucoseContextCharacteristic != null)
            requests.add(GenericBLEManager.Request.newEnableNotificationsRequest(parser.glucoseContextCharacteristic));
        requests.add(GenericBLEManager.Request.newEnableIndicationsRequest(parser.recordAccessControlCharacteristic));
        return requests;
    }

    @Override
    public boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
        // getCharacteristic returns null for a characteristic the found service lacks, so a
        // missing context characteristic simply stays null.
        final BluetoothGattService glucoseService = gatt.getService(GLS_SERVICE_UUID);
        if (glucoseService != null) {
            parser.glucoseMeasurementCharacteristic = glucoseService.getCharacteristic(GM_CHARACTERISTIC);
            parser.glucoseContextCharacteristic = glucoseService.getCharacteristic(GM_CONTEXT_CHARACTERISTIC);
            parser.recordAccessControlCharacteristic = glucoseService.getCharacteristic(RACP_CHARACTERISTIC);
        }
        final BluetoothGattService currentTimeService = gatt.getService(CURRENT_TIME_SERVICE);
        if (currentTimeService != null) {
            parser.currentTimeCharacteristic = currentTimeService.getCharacteristic(CURRENT_TIME_CHARACTERISTIC);
        }
        // Context and current-time characteristics are optional; only measurement and access
        // control decide support.
        return parser.glucoseMeasurementCharacteristic != null && parser.recordAccessControlCharacteristic != null;
    }

    @Override
    public boolean isOptionalServiceSupported(final BluetoothGatt gatt) {
        return parser.glucoseContextCharacteristic != null;
    }

    @Override
    public void onDeviceDisconnected() {
        // With the fields null, getAllRecords returns early until the next discovery fills them
        // again.
        parser.glucoseMeasurementCharacteristic = null;
        parser.glucoseContextCharacteristic = null;
        parser.recordAccessControlCharacteristic = null;
        parser.currentTimeCharacteristic = null;
    }




    @Override
    public void onCharacteristicNotified(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        // Only measurement and context characteristics are handled; any other notification is
        // ignored.
        final UUID uuid = characteristic.getUuid();

        if (GM_CHARACTERISTIC.equals(uuid)) {

            final StringBuilder stringBuilder = new StringBuilder();
            for (byte byteChar : characteristic.getValue()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(':');
                }
                stringBuilder.append(String.format("%02x", byteChar));
            }
            // Read flags
            int offset = 0;
            // Measurement layout: flags (1), sequence (2), year (2), then month, day, hour, minute
            // and second (1 each), so optional fields start at offset 10 in flag order.
            final int flags = characteristic.getIntValue(FORMAT_UINT8, offset++);
            final boolean timeOffsetPresent = (flags & 0x01) > 0;
            final boolean typeAndLocationPresent = (flags & 0x02) > 0;
            // Bit 0x04 picks the unit, but it is stored only when the concentration field is
            // present; otherwise record.unit keeps the int default 0, which equals UNIT_kgpl.
            final int unit = ((flags & 0x04) > 0) ? GenericBGRecord.UNIT_molpl : GenericBGRecord.UNIT_kgpl;
            final boolean sensorStatusAnnunciationPresent = (flags & 0x08) > 0;
            // Written to the parser and also copied into RecordPostRunnable, so each posted record
            // keeps its own flag even if a later notification overwrites this field before the
            // post runs.
            parser.contextInfoFollows = ((flags & 0x10) > 0);
            Logger.d("Context is there or not", parser.contextInfoFollows + "");

            final GenericBGRecord record = new GenericBGRecord();
            record.sequenceNumber = characteristic.getIntValue(FORMAT_UINT16, offset);
            offset += 2;

            // read timestamp
            final int year = characteristic.getIntValue(FORMAT_UINT16, offset);
            offset += 2;
            // Calendar months are zero-based, so a wire value of 1 becomes 0.
            final int month = characteristic.getIntValue(FORMAT_UINT8, offset++) - 1;
            final int day = characteristic.getIntValue(FORMAT_UINT8, offset++);
            final int hours = characteristic.getIntValue(FORMAT_UINT8, offset++);
            final int minutes = characteristic.getIntValue(FORMAT_UINT8, offset++);
            final int seconds = characteristic.getIntValue(FORMAT_UINT8, offset++);

            // A new Calendar for each packet, so records posted earlier keep their own time
            // object.
            parser.lastTime = Calendar.getInstance();
            parser.lastTime.set(year, month, day, hours, minutes, seconds);
            record.time = parser.lastTime;

            // The sint16 offset is in minutes and is applied to a copy of the base time. For
            // example, base 10:00 with offset -30 gives 09:30, and offset 45 gives 10:45, while
            // lastTime keeps 10:00.
            if (timeOffsetPresent) {
                record.timeOffset = characteristic.getIntValue(FORMAT_SINT16, offset);
                offset += 2;

                if (characteristic.getIntValue(FORMAT_SINT16, offset - 2) < 0) {
                    final long millis = parser.lastTime.getTimeInMillis() - Math.abs(characteristic.getIntValue(FORMAT_SINT16, offset - 2) * 60 * 1000);
                    final Calendar newCal = Calendar.getInstance();
                    newCal.setTimeInMillis(millis);
                    record.time = newCal;
                } else {
                    final long millis = parser.lastTime.getTimeInMillis() + Math.abs(characteristic.getIntValue(FORMAT_SINT16, offset - 2) * 60 * 1000);
                    final Calendar newCal = Calendar.getInstance();
                    newCal.setTimeInMillis(millis);
                    record.time = newCal;
                }
            }

            // read glucose type and sample location
            if (typeAndLocationPresent) {
                // Concentration (SFLOAT) at the current offset, then one byte with type in the
                // low nibble and location in the high one, e.g. 0x12 gives type 2, location 1.
                record.glucoseConcentration = characteristic.getFloatValue(FORMAT_SFLOAT, offset);
                record.unit = unit;
                offset += 2;
                final int typeAndLocation = characteristic.getIntValue(FORMAT_UINT8, offset++);
                record.type = (typeAndLocation & 0x0F);
                Logger.d("RecordType", record.type + "" );
                record.sampleLocation = (typeAndLocation & 0xF0) >> 4;
            }

            // read sensor status annunciation data
            if (sensorStatusAnnunciationPresent) {
                // Status is the last optional field, so the offset is not advanced after it.
                record.status = characteristic.getIntValue(FORMAT_UINT16, offset);
            }

            //Create complete object and put that in the mapping.
            parser.handler.post(new RecordPostRunnable(this, record, parser.contextInfoFollows));

        } else if (GM_CONTEXT_CHARACTERISTIC.equals(uuid)) {


            final StringBuilder stringBuilder = new StringBuilder();
            for (byte byteChar : characteristic.getValue()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(':');
                }
                stringBuilder.append(String.format("%02x", byteChar));
            }
            // Read flags
            int offset = 0;
            // Context layout: flags (1), sequence (2), then the optional fields in flag order.
            final int flags = characteristic.getIntValue(FORMAT_UINT8, offset++);
            final boolean contextInfoPresent = (flags & 0x01) > 0;
            final boolean mealPresent = (flags & 0x02) > 0;
            final boolean tesMethodAndSamplePresent = (flags & 0x04) > 0;
            final boolean exercisePresent = (flags & 0x08) > 0;
            final boolean hbA1cPresent = (flags & 0x10) > 0;
            final boolean notePresent = (flags & 0x20) > 0;
            final boolean carbohydratePresent = (flags & 0x40) > 0;
            final boolean carbohydrateUnit = (flags & 0x80) > 0;
            Logger.d("Flags Present : ", contextInfoPresent + " , "
                    + mealPresent + " , "
                    + tesMethodAndSamplePresent + " , "
                    + exercisePresent + " , "
                    + hbA1cPresent + " , "
                    + notePresent + " , "
                    + carbohydratePresent + " , "
                    + carbohydrateUnit + " : ");



            // Only the meal and exercise flags change this record; the other flags are only
            // logged.
            final GenericBGContextRecord contextRecord = new GenericBGContextRecord();
            // Used as the key in contextRecords, the same key RecordPostRunnable uses for the
            // measurement with this sequence number.
            contextRecord.sequenceNumber = characteristic.getIntValue(FORMAT_UINT16, offset);
            offset += 2;

            // Carbohydrate ID (uint8) and carbohydrate (SFLOAT) precede the meal field.
            if (contextInfoPresent)
                offset += 3;

            if (mealPresent) {
                // The offset++ inside this log call is what moves past the meal byte; the
                // comparisons below read offset-1, so removing the log call would shift them.
                Logger.d("" + characteristic.getIntValue(FORMAT_UINT8, offset++), "meal type Context");
                // Values 1 to 5 map to labels; any other value leaves meal at its default empty
                // string.
                if (characteristic.getIntValue(FORMAT_UINT8, offset-1) == 1)
                    contextRecord.meal = "Pre-Meal";
                else if (characteristic.getIntValue(FORMAT_UINT8, offset-1) == 2)
                    contextRecord.meal = "Post-Meal";
                else if (characteristic.getIntValue(FORMAT_UINT8, offset-1) == 3)
                    contextRecord.meal = "Fasting";
                else if (characteristic.getIntValue(FORMAT_UINT8, offset-1) == 4)
                    contextRecord.meal = "Casual";
                else if (characteristic.getIntValue(FORMAT_UINT8, offset-1) == 5)
                    contextRecord.meal = "Bedtime";
                Logger.d("meal type Context", contextRecord.meal);
            } else {
                contextRecord.meal = "";
            }

            if (exercisePresent) {
                // Both log calls read fixed offset 5 rather than the running offset; only the
                // presence flag is kept, as the label "Exercise".
                Logger.d("" + characteristic.getIntValue(FORMAT_UINT16, 5),"Exercise Duration type Context");
                Logger.d("" + characteristic.getIntValue(FORMAT_UINT8, 5), "Exercise Intensity type Context");
                contextRecord.exercise = "Exercise";

            }

            // Posted like measurements, so context inserts run on the Handler thread in arrival
            // order with them.
            parser.handler.post(new ContextPostRunnable(this, contextRecord));

        }
    }

    @Override
    public void onCharacteristicIndicated(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        // Byte 0 of an access-control indication is the response opcode.
        final int opCode = characteristic.getIntValue(FORMAT_UINT8, 0);
        if (opCode == RESPONSE_NUMBER_OF_RECORDS) {
            // The uint16 count sits at offset 2, after the opcode and operator bytes.
            final int count = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 2);
            parser.mCallbacks.onNumberOfRecordsRequested(gatt.getDevice(), count);
            // A non-zero count asks for all records with opcode 1 and operator 1, giving the two
            // bytes {1, 1}; zero ends the operation at once.
            if (count > 0) {
                final BluetoothGattCharacteristic racpCharacteristic = parser.recordAccessControlCharacteristic;

                parser.buildRequest(racpCharacteristic,OP_REPORT_ALL,OP_REPORT_ALL);
                parser.writeCharacteristic(racpCharacteristic);

            } else {
                parser.mCallbacks.onOperationCompleted(gatt.getDevice());
            }
        } else if (opCode == RESPONSE_CODE) {
            // Byte 3 holds the result code; for example, a result of 3 matches no case and reports
            // failure.
            final int responseCode = characteristic.getIntValue(FORMAT_UINT8, 3);
            switch (responseCode) {
                case 1:
                    if (!parser.operationInProgress)
                        parser.mCallbacks.onOperationCompleted(gatt.getDevice());
                    break;
                case 2:
                    // no callback for this response code
                    break;
                case 6:
                    parser.mCallbacks.onOperationCompleted(gatt.getDevice());
                    break;
                default:
                    parser.mCallbacks.onOperationFailed(gatt.getDevice());
                    break;
            }
            // Reset after every response code, including failures.
            parser.operationInProgress = false;
        }
    }

    @Override
    public void onCharacteristicRead(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The base handling runs first, then the current-time value is decoded.
        super.onCharacteristicRead(gatt, characteristic);
        final UUID uuid = characteristic.getUuid();
        if (CURRENT_TIME_CHARACTERISTIC.equals(uuid)) {

            // Builds year/month/day hour:minute from the first six bytes without zero padding, so
            // minute 7 prints as "7". The month is not shifted and the seconds byte is not used.
            final String dateTime = characteristic.getIntValue(FORMAT_UINT16, 0).intValue() + "/" +
                    characteristic.getIntValue(FORMAT_UINT8, 2).intValue() + "/" +
                    characteristic.getIntValue(FORMAT_UINT8, 3).intValue() + " "  +
                    characteristic.getIntValue(FORMAT_UINT8, 4).intValue() + ":"  +
                    characteristic.getIntValue(FORMAT_UINT8, 5).intValue() ;
            Logger.d("DateTime : ", dateTime);

            parser.mCallbacks.onDateTimeFound(dateTime);
        }
    }

    /**
     * Write completions need no action; the meter's answers to access-control writes arrive
     * through onCharacteristicIndicated.
     */
    @Override
    public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        // do nothing
    }
}

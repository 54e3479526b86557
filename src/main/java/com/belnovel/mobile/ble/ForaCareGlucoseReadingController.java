/*
 * Reads stored glucose measurements from a meter by exchanging commands and replies over one
 * custom GATT characteristic, and builds a Diabetes record for each measurement.
 * onServicesDiscovered finds the characteristic and schedules stateMachine through
 * runStateMachine; after that, onDescriptorWrite and onCharacteristicChanged pass each GATT event
 * straight to stateMachine. The field machineState decides what each call does: a send state
 * writes a command and moves to its listen state, and a listen state that accepts its reply falls
 * through into the next send case in the same call. The order is: enable indications, set the
 * clock, read two serial number parts and the record count, read date/time then value for each
 * record, shut off, report.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.ByteUtil;
import com.belnovel.common.DateHelper;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Diabetes;
import com.belnovel.mobile.record.Record;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * This class supports reading values from a FORA Care glucose meter.
 * </p>
 *
 */
class ForaCareGlucoseReadingController extends BluetoothReadingController
{
    /**
     * The custom characteristic found at service discovery; every command write reuses this one
     * object and sets its value just before writing.
     */
    public BluetoothGattCharacteristic discoveredCustomCharacteristic;
    /**
     * Timestamp of the record being fetched, set when its date/time reply parses and used by the
     * record built from the next value reply; if parsing yields null, the previous record's time
     * stays.
     */
    private Date mMeasurementDateTime;
    private String mMeasurementDateTimeString;
    /**
     * Holds the most recently scheduled step, so cleanup cancels that one pending runnable.
     */
    private Runnable       mProcessStateMachineError;
    /**
     * Index of the record being fetched; it starts at the first of the newest
     * MAX_NUMBER_OF_RECORDS_TO_RETIEVE records and goes up by one after each stored value.
     */
    private int             mSequenceNumber;
    /**
     * Record count reported by the meter, decoded from two little-endian bytes.
     */
    private int             mTotalNumberOfRecords;
    /**
     * A raw reading equal to this value is replaced by BLOOD_GLUCOSE_ABOVE_SCALE in
     * bloodGlucoseReadingFromData.
     */
    public final int    BLOOD_GLUCOSE_HIGH_READING     = 14;
    public final int    BLOOD_GLUCOSE_ABOVE_SCALE      = 999;
    public final int    BLOOD_GLUCOSE_LOW_READING      = 0;
    public final int    BLOOD_GLUCOSE_BELOW_SCALE      = 0;
    /**
     * Byte offset of the glucose value, used both for the broadcast reading and for the
     * measurement-result reply.
     */
    private final int   CUSTOM_CHARACTERISTIC_BLOOD_GLUCOSE_OFFSET = 2;
    /**
     * Minimum length a broadcast reading must have before LISTEN_FOR_READING parses it.
     */
    private final int   VALID_DATA_LENGTH = 13;
    private final long  STATE_MACHINE_HEARTBEAT_MS      = 20;  // TWENTY MILLISECONDS
    /**
     * Caps how many of the newest records are fetched; with 35 records on the meter, indexes 15
     * through 34 are read, 20 in all.
     */
    private final int   MAX_NUMBER_OF_RECORDS_TO_RETIEVE = 20;

    /**
     * Starting here means the first scheduled run after service discovery writes the configuration
     * descriptor.
     */
    public ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_CUSTOM_INDICATION_COMMAND;
    public ArrayList<Record> records = new ArrayList<>();
    /**
     * Holds the last parsed glucose value; LISTEN_FOR_READING treats zero as nothing read yet and
     * ignores further broadcasts once it is non-zero.
     */
    public BigDecimal bloodGlucose = new BigDecimal(0);
    /**
     * Grows by appending the two serial number replies, eight hex digits each, and becomes part of
     * every record's activity ID.
     */
    private String serialNumberString = "";

    /**
     * @param bluetoothPeripheral The peripheral type.
     */
    public ForaCareGlucoseReadingController(RxBleDevice device, BluetoothPeripheral bluetoothPeripheral)
    {
        super(device, bluetoothPeripheral);
    }

    /*
     * Reads the glucose value as a 16-bit unsigned integer at the blood glucose offset and rounds it.
     * The meter's high reading is reported as above scale.
     */
    public void bloodGlucoseReadingFromData(BluetoothGattCharacteristic bluetoothGattCharacteristic)
    {
        // The value is rounded to a whole number with half-up rounding, so stored readings carry
        // no fractional part.
        bloodGlucose = BLEStandard.Util.readBigDecimalFromCharacteristic(bluetoothGattCharacteristic, BluetoothGattCharacteristic.FORMAT_UINT16, CUSTOM_CHARACTERISTIC_BLOOD_GLUCOSE_OFFSET).setScale(0, RoundingMode.HALF_UP);

        // For example, a raw value of 14 is stored as 999.
        if( bloodGlucose.intValue() == BLOOD_GLUCOSE_HIGH_READING)
        {
            bloodGlucose = new BigDecimal(BLOOD_GLUCOSE_ABOVE_SCALE);  // above scale
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();

        // Cancels a step still pending from runStateMachine so it cannot fire after cleanup.
        mHandler.removeCallbacks(mProcessStateMachineError);
    }

    /**
     *
     * Marks the controller as reading and passes the changed characteristic to the state machine.
     *
     * */
    @Override
    public void onCharacteristicChanged(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic)
    {
        setState(BluetoothController.ControllerState.READING);
        // Passes no descriptor and status 0, so listen states rely only on the characteristic's
        // UUID and value.
        stateMachine(device, connection, characteristic, null, 0);
    }

    /**
     *
     * Passes the written descriptor to the state machine.
     *
     * */
    @Override
    public void onDescriptorWrite(RxBleDevice device, RxBleConnection connection, BluetoothGattDescriptor descriptor, int status)
    {
        super.onDescriptorWrite(device, connection, descriptor, status);
        // Once the indication descriptor write completes, this call finds the machine in
        // SEND_WRITE_CLOCK_TIME_REQUEST and sends the clock command.
        stateMachine(device, connection, null, descriptor, status);
    }

    /**
     *
     * Once we have discovered the services, save the characteristic for the Care custom command for reuse
     *
     *
     */
    @Override
    public void onServicesDiscovered(RxBleDevice device, RxBleConnection connection, int status)
    {
        // Must be found before any send state runs, since every command write goes through this
        // characteristic.
        discoveredCustomCharacteristic = findCharacteristic(connection, ForaCareBaseController.FORACARE_CUSTOM_SERVICE, ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC);
        // The first step is posted rather than run inline, so it executes on mHandler after the
        // heartbeat delay.
        runStateMachine(device, connection, null, null, status);
    }

    /**
     *
     * Delay the state machine to allow Bluetooth sufficient time for previous commands.
     *
     * */
    public void runStateMachine(final RxBleDevice device, final RxBleConnection gatt, final BluetoothGattCharacteristic characteristic, final BluetoothGattDescriptor descriptor, final int status)
    {
        // Each call replaces the stored runnable; cleanup then cancels only the one stored last.
        mProcessStateMachineError = new Runnable()
        {
            @Override
            public void run()
            {
                stateMachine(device, gatt, characteristic, descriptor, status);
            }
        };
        // The final parameters are captured at scheduling time, so the delayed step sees the same
        // characteristic and descriptor as the caller.
        mHandler.postDelayed(mProcessStateMachineError, STATE_MACHINE_HEARTBEAT_MS);
    }

    /**
     * Process Bluetooth messages in a state machine.
     *
     * @param device
     * @param connection
     * @param characteristic
     * @param descriptor
     * @param status
     */
    public void stateMachine(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor, int status)
    {
        // Logs the state being handled before the switch changes it.
        BelnovelLog.i(machineState.getText());

        byte[] receivedBytes;
        // Eight-byte command buffer used by the send states that build a command from a template
        // and then add a checksum.
        byte[] strArray = new byte[8];
        BluetoothGattCharacteristic localCharacteristic;

        switch(machineState)
        {
            case SEND_CUSTOM_INDICATION_COMMAND:
                // The state jumps straight to the clock request, which runs when onDescriptorWrite
                // reports that this descriptor write is done.
                writeClientCharacteristicConfigurationDescriptorProperty(device, connection, discoveredCustomCharacteristic);
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_WRITE_CLOCK_TIME_REQUEST;
                break;

            case LISTEN_FOR_READING_NOTIFICATION_RECEIVED:
                // Waits for a write to the Client Characteristic Configuration Descriptor, short
                // UUID 2902, before accepting broadcast readings.
                if (descriptor != null)
                {
                    if (BluetoothController.compareUuid(descriptor.getUuid().toString().toUpperCase(), "2902"))
                    {
                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_READING;
                    }
                }
                break;

            case LISTEN_FOR_READING:
                if (characteristic != null)
                {
                    // Only the peripheral's reading characteristic with at least VALID_DATA_LENGTH
                    // bytes is accepted; any other notification leaves the state unchanged.
                    if (BluetoothController.compareUuid(characteristic.getUuid().toString().toUpperCase(), getBluetoothPeripheral().getCharacteristicUUID()) && characteristic.getValue().length >= VALID_DATA_LENGTH)
                    {
                        if (bloodGlucose.intValue() == 0)
                        {
                            // Determine the currently broadcast glucose reading, but don't record it yet
                            bloodGlucoseReadingFromData(characteristic);

                            // Now
                            // * request the glucometer's serial number
                            // * get the number of records on the meter and
                            // * for each retrieve the time of the record and
                            // * its value.
                            machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_CUSTOM_INDICATION_COMMAND;
                            BelnovelLog.i(machineState.getText());

                            // Here the indication write happens inline, so the following
                            // descriptor-write callback sends the clock request.
                            writeClientCharacteristicConfigurationDescriptorProperty(device, connection, discoveredCustomCharacteristic);
                            machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_WRITE_CLOCK_TIME_REQUEST;
                        }
                    }
                }
                break;

            case SEND_WRITE_CLOCK_TIME_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                // Copies the clock command template into the buffer, lets setWriteClockData fill
                // its time fields, then writes the checksummed result.
                ByteUtil.setByteArray(strArray, ForaCareBaseController.WRITE_CLOCK_TIME);
                ForaCareBaseController.setWriteClockData(strArray);
                localCharacteristic.setValue(ForaCareBaseController.setCheckSum(strArray));
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_CLOCK_TIME;
                break;
            case LISTEN_FOR_CLOCK_TIME:
                // A reply on another characteristic or shorter than eight bytes leaves the state
                // unchanged, so the machine waits for the next notification.
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    // No break follows: control falls into SEND_SERIAL_NUMBER0_REQUEST and sends
                    // the next command in the same call.
                    machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_SERIAL_NUMBER0_REQUEST;
                    BelnovelLog.i(machineState.getText());
                }
                else
                {
                    break;
                }
            case SEND_SERIAL_NUMBER0_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                localCharacteristic.setValue(ForaCareBaseController.READ_SERIAL_NUMBER0);
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_SERIAL_NUMBER0;
                break;
            case LISTEN_FOR_SERIAL_NUMBER0:
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    // Bytes 5 down to 2 are printed in that order, two hex digits each; bytes 2 to
                    // 5 holding 0x78, 0x56, 0x34, 0x12 give "12345678".
                    String serialNumberStringPart0 = String.format("%02X%02X%02X%02X",  receivedBytes[5], receivedBytes[4],
                            receivedBytes[3], receivedBytes[2] );
                    // Appending means the final serial number is part 0 followed by part 1,
                    // sixteen hex digits.
                    serialNumberString += serialNumberStringPart0;
                }
                else
                {
                    break;
                }
                // Falls through to send the second serial number request in the same call.
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_SERIAL_NUMBER1_REQUEST;
                BelnovelLog.i(machineState.getText());
            case SEND_SERIAL_NUMBER1_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                localCharacteristic.setValue(ForaCareBaseController.READ_SERIAL_NUMBER1);
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_SERIAL_NUMBER1;
                break;
            case LISTEN_FOR_SERIAL_NUMBER1:
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    String serialNumberStringPart1 = String.format("%02X%02X%02X%02X",  receivedBytes[5], receivedBytes[4],
                            receivedBytes[3], receivedBytes[2] );
                    serialNumberString += serialNumberStringPart1;
                }
                else
                {
                    break;
                }
                // Falls through to request the record count in the same call.
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_NUMBER_OF_MEASUREMENTS_REQUEST;
                BelnovelLog.i(machineState.getText());
            case SEND_NUMBER_OF_MEASUREMENTS_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                localCharacteristic.setValue(ForaCareBaseController.READ_NUMBER_OF_MEASUREMENTS);
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_NUMBER_OF_MEASUREMENTS;
                break;
            case LISTEN_FOR_NUMBER_OF_MEASUREMENTS:
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    // Little-endian count from bytes 2 and 3; 0x2C and 0x01 give 44 + 256 = 300.
                    mTotalNumberOfRecords = (receivedBytes[2] & 0xFF) + ((receivedBytes[3] & 0xFF) * 256);

                    if (mTotalNumberOfRecords != 0)
                    {
                        // Next we start the loop which retrieves this value's time and then the value itself
                        // Start at most MAX_NUMBER_OF_RECORDS_TO_RETIEVE records before the last one
                        mSequenceNumber = mTotalNumberOfRecords - MAX_NUMBER_OF_RECORDS_TO_RETIEVE;
                        // Clamped at zero for short histories: 35 records start at index 15, while
                        // 5 records start at 0 because 5 − 20 is negative.
                        mSequenceNumber = Math.max(0, mSequenceNumber);

                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_MEASUREMENT_DATE_TIME;
                        BelnovelLog.i(machineState.getText());
                    }
                    else
                    {
                        // With no records no reply will arrive to drive the machine, so it
                        // schedules the shutoff step itself after the heartbeat delay.
                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_SHUTOFF_PERIPHERAL_REQUEST;
                        runStateMachine(device, connection, characteristic, descriptor, status);
                        break;
                    }
                }
                else
                {
                    break;
                }
            case SEND_READ_MEASUREMENT_DATE_TIME:
                localCharacteristic = discoveredCustomCharacteristic;
                ByteUtil.setByteArray(strArray, ForaCareBaseController.READ_MEASUREMENT_DATE_TIME);
                // The record index goes into bytes 2 and 3 low byte first; index 300 gives 0x2C
                // then 0x01.
                strArray[2] = (byte) (mSequenceNumber & 0xFF);
                strArray[3] = (byte) ((mSequenceNumber & 0xFF00) >> 8);
                localCharacteristic.setValue(ForaCareBaseController.setCheckSum(strArray));
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_MEASUREMENT_DATE_TIME;
                break;
            case LISTEN_FOR_MEASUREMENT_DATE_TIME:
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    // A null calendar leaves the previous timestamp and string in place, and the
                    // value request is still sent.
                    Calendar measurementTime = ForaCareBaseController.createClockCalendar(receivedBytes);
                    if (measurementTime != null)
                    {
                        mMeasurementDateTime = measurementTime.getTime();
                        // This UTC string becomes part of the record's activity ID.
                        mMeasurementDateTimeString = DateHelper.generateUTCDateFormatter().format(mMeasurementDateTime);
                    }
                }
                else
                {
                    break;
                }
                // Falls through to request the value for the same index in the same call.
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_MEASUREMENT_RESULT;
                BelnovelLog.i(machineState.getText());
            case SEND_READ_MEASUREMENT_RESULT:
                localCharacteristic = discoveredCustomCharacteristic;
                // Uses the same index bytes as the date/time request, so both replies describe one
                // record.
                ByteUtil.setByteArray(strArray, ForaCareBaseController.READ_MEASUREMENT_GLUCOSE);
                strArray[2] = (byte) (mSequenceNumber & 0xFF);
                strArray[3] = (byte) ((mSequenceNumber & 0xFF00) >> 8);
                localCharacteristic.setValue(ForaCareBaseController.setCheckSum(strArray));
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_MEASUREMENT_RESULT;
                break;
            case LISTEN_FOR_MEASUREMENT_RESULT:
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    // Reuses the same parser as the broadcast reading, so the value is read at the
                    // same offset and the high reading maps to above scale.
                    bloodGlucoseReadingFromData(characteristic);
                    Diabetes diabetes = new Diabetes(bluetoothPeripheral);
                    diabetes.setBloodGlucose(bloodGlucose);
                    // The ID has the form name_serial_time, joining peripheral name, serial number
                    // and UTC measurement time.
                    String activityID = bluetoothPeripheral.getName() + "_" + serialNumberString + "_" + mMeasurementDateTimeString;
                    diabetes.setActivityID(activityID);
                    diabetes.setTimestamp(mMeasurementDateTime);
                    records.add(diabetes);

                    mSequenceNumber++;

                    // While records remain, the next date/time request is scheduled after the
                    // heartbeat delay instead of falling through.
                    if(mSequenceNumber < mTotalNumberOfRecords)
                    {
                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_MEASUREMENT_DATE_TIME;
                        runStateMachine(device, connection, characteristic, descriptor, status);
                        break;
                    }
                }
                else
                {
                    break;
                }
                // After the last record, control falls through to send shutoff in the same call.
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_SHUTOFF_PERIPHERAL_REQUEST;
                BelnovelLog.i(machineState.getText());
            case SEND_SHUTOFF_PERIPHERAL_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                localCharacteristic.setValue(ForaCareBaseController.SHUTOFF_PERIPHERAL);
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                // DONE does nothing until another event reaches stateMachine.
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.DONE;
                break;
            case DONE:
                // Reports the collected records; machineState is not changed here.
                handleSuccess(getBluetoothPeripheral(), records);
                break;
        }
    }
}

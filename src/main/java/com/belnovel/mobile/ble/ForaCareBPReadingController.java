/*
 * Runs one blood pressure transfer as a state machine driven by GATT callbacks, with machineState
 * carrying progress between calls. A write to the 2902 descriptor arms listening. A notification
 * of at least 16 bytes on the peripheral's characteristic is then parsed into the reading and its
 * timestamp. The custom characteristic is enabled and a clock read command is written, and the
 * device's clock reply is decoded. A shutoff command follows, and the reading is submitted only if
 * it is at most a minute older than the device clock; otherwise NoReading is reported.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.ble.ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates;

class ForaCareBPReadingController extends BloodPressureReadingController {
    /**
     * Notifications shorter than this are ignored; the reading's timestamp occupies bytes 7 to 12,
     * so 16 bytes cover it.
     */
    private final int VALID_DATA_LENGTH = 16;
    /**
     * Delay before runStateMachine's posted runnable re-enters stateMachine.
     */
    private final long STATE_MACHINE_HEARTBEAT_MS = 20;
    private final int FORACARE_BP_DELAY_BEFORE_CALLING_CONNECTGATT_BASELINE_MS = 2500;

    /**
     * Stays null until a valid reading notification arrives; both the clock read and shutoff
     * writes go through it.
     */
    public BluetoothGattCharacteristic discoveredCustomCharacteristic;
    public BelnovelBluetoothForaCareReadingControllerStates machineState;

    private long clockTimeMs;
    /**
     * Both times are epoch milliseconds built in the default time zone, so DONE can subtract them
     * directly.
     */
    private long readingTimeMs;
    /**
     * Only the most recently posted runnable is kept, so cleanup can cancel just that one.
     */
    private Runnable processStateMachineError;

    public ForaCareBPReadingController(RxBleDevice device, BluetoothPeripheral peripheral)  {
        super(device, peripheral);

        machineState = BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_READING_NOTIFICATION_RECEIVED;

        delayBeforeCallingConnectGatt = FORACARE_BP_DELAY_BEFORE_CALLING_CONNECTGATT_BASELINE_MS;
    }

    @Override
    public void bloodPressureReadingFromData(BluetoothGattCharacteristic characteristic) {
        super.bloodPressureReadingFromData(characteristic);

        byte[] data = characteristic.getValue();
        readingTimeMs = ForaCareBaseController.calculateReadingTimeMs(data, ForaCareBaseController.BLOOD_PRESSURE_DATE_OFFSET);
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Removes a pending delayed stateMachine call so it cannot fire after cleanup.
        mHandler.removeCallbacks(processStateMachineError);
    }

    @Override
    public void onCharacteristicChanged(RxBleDevice device, final RxBleConnection connection, BluetoothGattCharacteristic characteristic)
    {
        // Every notification marks the controller as READING before it is dispatched with a null
        // descriptor.
        setState(BluetoothController.ControllerState.READING);

        stateMachine(device, connection, characteristic, null, 0);
    }

    @Override
    public void onDescriptorWrite(RxBleDevice device, final RxBleConnection connection, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(device, connection, descriptor, status);

        // Descriptor writes reach the state machine with a null characteristic, so only states
        // that ignore the characteristic can act on them.
        stateMachine(device, connection, null, descriptor, status);
    }

    /**
     * Captures the callback arguments in a runnable and posts it on mHandler to run 20 ms later.
     * Each call replaces processStateMachineError.
     */
    public void runStateMachine(final RxBleDevice device, final RxBleConnection gatt, final BluetoothGattCharacteristic characteristic, final BluetoothGattDescriptor descriptor, final int status) {
        processStateMachineError = new Runnable() {
            @Override
            public void run() {
                stateMachine(device, gatt, characteristic, descriptor, status);
            }
        };

        mHandler.postDelayed(processStateMachineError, STATE_MACHINE_HEARTBEAT_MS);
    }

    /**
     * When the input does not match what the current state waits for, the method returns early
     * without changing machineState, so unrelated callbacks are ignored.
     */
    public void stateMachine(RxBleDevice device, final RxBleConnection gatt, final BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor, final int status) {
        BelnovelLog.i(machineState.getText());

        byte[] data;
        switch (machineState) {
            case LISTEN_FOR_READING_NOTIFICATION_RECEIVED: {
                // 2902 is the standard Client Characteristic Configuration descriptor; its write
                // confirms notifications are enabled.
                if(descriptor == null || !BluetoothController.compareUuid(descriptor.getUuid().toString().toUpperCase(), "2902")) {
                    return;
                }

                machineState = BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_READING;
            }
            break;
            case LISTEN_FOR_READING: {
                if(characteristic == null || !BluetoothController.compareUuid(characteristic.getUuid().toString().toUpperCase(), getBluetoothPeripheral().getCharacteristicUUID())) {
                    return;
                }

                data = characteristic.getValue();
                // Notifications are also ignored once diastolic holds a non-zero value.
                if (data.length < VALID_DATA_LENGTH ||
                        diastolic.intValue() != 0) {
                    return;
                }

                bloodPressureReadingFromData(characteristic);

                // This state is set only to be logged. The descriptor write it names is issued
                // right here, and the state then moves straight to the clock request, so whichever
                // callback arrives next sends that request.
                machineState = BelnovelBluetoothForaCareReadingControllerStates.SEND_CUSTOM_INDICATION_COMMAND;
                BelnovelLog.i(machineState.getText());

                discoveredCustomCharacteristic = findCharacteristic(gatt, ForaCareBaseController.FORACARE_CUSTOM_SERVICE, ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC);
                writeClientCharacteristicConfigurationDescriptorProperty(device, gatt, discoveredCustomCharacteristic);

                machineState = BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_CLOCK_TIME_REQUEST;
            }
            break;
            // Locates the custom characteristic and writes its configuration descriptor, then
            // waits for the next callback to send the clock read.
            case SEND_CUSTOM_INDICATION_COMMAND: {
                discoveredCustomCharacteristic = findCharacteristic(gatt, ForaCareBaseController.FORACARE_CUSTOM_SERVICE, ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC);
                writeClientCharacteristicConfigurationDescriptorProperty(device, gatt, discoveredCustomCharacteristic);

                machineState = BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_CLOCK_TIME_REQUEST;
            }
            break;
            case SEND_READ_CLOCK_TIME_REQUEST: {
                // The command bytes are both stored on the characteristic and passed to the write
                // call.
                discoveredCustomCharacteristic.setValue(ForaCareBaseController.READ_CLOCK_TIME);
                writeCharacteristic(device, gatt, discoveredCustomCharacteristic, ForaCareBaseController.READ_CLOCK_TIME);

                machineState = BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_CLOCK_TIME;
            }
            break;
            case LISTEN_FOR_CLOCK_TIME: {
                String uuid = characteristic.getUuid().toString().toUpperCase();
                // An exact match against the uppercase constant, unlike the compareUuid checks in
                // the earlier states.
                if(!uuid.equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC)) {
                    return;
                }

                data = characteristic.getValue();
                // Shorter replies leave the state unchanged, so the next matching notification is
                // tried.
                if (data.length < 8) {
                    return;
                }

                clockTimeMs = ForaCareBaseController.calculateClockTimeMs(data);
                machineState = BelnovelBluetoothForaCareReadingControllerStates.SEND_SHUTOFF_PERIPHERAL_REQUEST;
                BelnovelLog.i(machineState.getText());

                // pass through and send shutoff
            }
            // Reached either directly or by falling through from LISTEN_FOR_CLOCK_TIME. It sets
            // DONE and then falls into DONE within the same call.
            case SEND_SHUTOFF_PERIPHERAL_REQUEST: {
                discoveredCustomCharacteristic.setValue(ForaCareBaseController.SHUTOFF_PERIPHERAL);
                writeCharacteristic(device, gatt, discoveredCustomCharacteristic, ForaCareBaseController.SHUTOFF_PERIPHERAL);

                machineState = BelnovelBluetoothForaCareReadingControllerStates.DONE;
            }
            case DONE: {
                // Ensure reading is recent enough to prevent submitting an old reading.
                long diffClockTime = clockTimeMs - readingTimeMs;
                if (diffClockTime > ForaCareBaseController.MAX_AGE_FOR_GOOD_READING_MS) {
                    handleError(BluetoothError.NoReading);
                } else {
                    writeRecordAndSubmit();
                }
            }
        }
    }

    /**
     * A single override point for how the final record is stored and submitted.
     */
    public void writeRecordAndSubmit() {
        writeBloodPressureRecordAndSubmit();
    }
}

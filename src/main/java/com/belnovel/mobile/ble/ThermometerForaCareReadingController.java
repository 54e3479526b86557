/*
 * Reads a temperature through a state machine that GATT callbacks advance. A write to descriptor
 * 2902 arms it, and a long enough measurement notification supplies the temperature and its
 * timestamp. The controller then configures the custom characteristic, requests and decodes the
 * device clock, and writes a shutoff command. A later call in DONE compares the device clock with
 * the reading time and reports either NoReading or one Biometrics record. machineState,
 * clockTimeMs and readingTimeMs carry progress between calls.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Biometrics;

class ThermometerForaCareReadingController extends ThermometerReadingController {
    private final int VALID_DATA_LENGTH = 13;
    private final long STATE_MACHINE_HEARTBEAT_MS = 20;
    /**
     * This is the device clock decoded from the clock reply, and DONE compares it with
     * readingTimeMs to judge the reading's age; both start at 0.
     */
    private long clockTimeMs;
    private long readingTimeMs;
    public BluetoothGattCharacteristic discoveredCustomCharacteristic;
    private Runnable processStateMachineError;
    public ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_READING_NOTIFICATION_RECEIVED;

    public ThermometerForaCareReadingController(RxBleDevice rxBleDevice, BluetoothPeripheral peripheral) {
        super(rxBleDevice, peripheral);
    }

    @Override
    public void cleanup() {
        super.cleanup();
        mHandler.removeCallbacks(processStateMachineError);
    }

    /**
     * Captures the arguments in a new Runnable and posts it to run stateMachine after 20 ms. Each
     * call replaces the stored Runnable, so cleanup cancels only the latest one.
     */
    public void runStateMachine(RxBleDevice rxBleDevice, RxBleConnection gatt,
                                final BluetoothGattCharacteristic characteristic, final BluetoothGattDescriptor descriptor, final int status) {
        BelnovelLog.i("Calling runStateMachine");
        processStateMachineError = new Runnable() {
            @Override
            public void run() {
                stateMachine(rxBleDevice, gatt, characteristic, descriptor, status);
            }
        };

        mHandler.postDelayed(processStateMachineError, STATE_MACHINE_HEARTBEAT_MS);
    }

    public void stateMachine(RxBleDevice device, RxBleConnection connection,
                             BluetoothGattCharacteristic pulseCharacteristic, BluetoothGattDescriptor descriptor, int status) {
        BelnovelLog.i(machineState.getText());
        switch (machineState) {
            case LISTEN_FOR_READING_NOTIFICATION_RECEIVED: {
                // Waits for a write to the standard Client Characteristic Configuration descriptor
                // (2902) and ignores anything else.
                if (descriptor != null && compareUuid(descriptor.getUuid().toString().toUpperCase(), "2902")) {
                    machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_READING;
                }
                break;
            }

            case LISTEN_FOR_READING: {
                if (pulseCharacteristic != null && compareUuid(pulseCharacteristic.getUuid().toString().toUpperCase(), getBluetoothPeripheral().getCharacteristicUUID())) {
                    byte[] value = pulseCharacteristic.getValue();
                    // Notifications shorter than 13 bytes leave the state unchanged, and a reading
                    // is taken only while temperature's integer part is still 0.
                    if (value.length < VALID_DATA_LENGTH) {
                        break;
                    } else if (temperature.intValue() == 0) {
                        temperatureReadingFromData(pulseCharacteristic);
                        // SEND_CUSTOM_INDICATION_COMMAND is set only long enough to be logged. The
                        // descriptor setup runs inline here and the state jumps straight to
                        // SEND_READ_CLOCK_TIME_REQUEST, so the clock request goes out on the next
                        // call.
                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_CUSTOM_INDICATION_COMMAND;
                        BelnovelLog.i(machineState.getText());

                        discoveredCustomCharacteristic = findCharacteristic(connection, ForaCareBaseController.FORACARE_CUSTOM_SERVICE, ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC);
                        writeClientCharacteristicConfigurationDescriptorProperty(device, connection, discoveredCustomCharacteristic);
                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_CLOCK_TIME_REQUEST;
                    }
                }
                break;
            }

            case SEND_CUSTOM_INDICATION_COMMAND: {
                // Performs the same custom-characteristic setup as LISTEN_FOR_READING, then moves
                // on to the clock request.
                discoveredCustomCharacteristic = findCharacteristic(connection, ForaCareBaseController.FORACARE_CUSTOM_SERVICE, ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC);
                writeClientCharacteristicConfigurationDescriptorProperty(device, connection, discoveredCustomCharacteristic);

                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_READ_CLOCK_TIME_REQUEST;
                break;
            }

            case SEND_READ_CLOCK_TIME_REQUEST: {
                // Needs discoveredCustomCharacteristic from an earlier step. After this write, the
                // next call whose characteristic is the custom one is treated as the clock reply.
                discoveredCustomCharacteristic.setValue(ForaCareBaseController.READ_CLOCK_TIME);
                writeCharacteristic(device, connection, discoveredCustomCharacteristic, ForaCareBaseController.READ_CLOCK_TIME);

                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_CLOCK_TIME;
                break;
            }

            case LISTEN_FOR_CLOCK_TIME: {
                // The UUID is matched with equals on the uppercased string rather than with
                // compareUuid, and replies shorter than 8 bytes leave the state unchanged.
                if (pulseCharacteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC)) {
                    byte[] value = pulseCharacteristic.getValue();
                    if (value.length < 8) {
                        break;
                    } else {
                        clockTimeMs = ForaCareBaseController.calculateClockTimeMs(value);
                        machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_SHUTOFF_PERIPHERAL_REQUEST;
                        BelnovelLog.i(machineState.getText());
                    }
                } else {
                    break;
                }
                // fall through
            }

            // After a clock reply is decoded, control falls into this case, so the shutoff is
            // written within the same callback.
            case SEND_SHUTOFF_PERIPHERAL_REQUEST: {
                discoveredCustomCharacteristic.setValue(ForaCareBaseController.SHUTOFF_PERIPHERAL);
                writeCharacteristic(device, connection, discoveredCustomCharacteristic, ForaCareBaseController.SHUTOFF_PERIPHERAL);

                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.DONE;
                break;
            }

            case DONE: {
                // A reading older than MAX_AGE_FOR_GOOD_READING_MS by the device's own clock is
                // rejected. Otherwise the temperature is wrapped in a Biometrics record, added to
                // records and passed to handleSuccess.
                if (clockTimeMs - readingTimeMs > ForaCareBaseController.MAX_AGE_FOR_GOOD_READING_MS) {
                    handleError(BluetoothError.NoReading);
                } else {
                    Biometrics biometrics = new Biometrics(getBluetoothPeripheral());
                    biometrics.setTemperature(temperature);
                    records.add(biometrics);
                    handleSuccess(getBluetoothPeripheral(), records);
                }

                break;
            }
        }
    }

    @Override
    public void onCharacteristicChanged(RxBleDevice rxBleDevice, RxBleConnection connection,
                                        BluetoothGattCharacteristic characteristic) {
        // Marks the controller as READING and passes the characteristic on with a null descriptor
        // and status 0, which the first, descriptor-driven state ignores.
        setState(ControllerState.READING);
        stateMachine(rxBleDevice, connection, characteristic, null, 0);
    }

    @Override
    public void onDescriptorWrite(RxBleDevice rxBleDevice, RxBleConnection connection,
                                  BluetoothGattDescriptor descriptor, int status) {
        // The base handling runs first, then the state machine receives the descriptor with a null
        // characteristic.
        super.onDescriptorWrite(rxBleDevice, connection, descriptor, status);
        stateMachine(rxBleDevice, connection, null, descriptor, status);
    }

    @Override
    public void temperatureReadingFromData(BluetoothGattCharacteristic characteristic) {
        super.temperatureReadingFromData(characteristic);
        byte[] data = characteristic.getValue();
        // Also stores the reading's own timestamp from the same bytes, which DONE uses for the age
        // check.
        readingTimeMs = ForaCareBaseController.calculateReadingTimeMs(data, ForaCareBaseController.TEMPERATURE_DATETIME_OFFSET);
    }
}

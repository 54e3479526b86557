/*
 * Runs a short exchange with the meter over its custom characteristic that sets its clock and then
 * switches it off, reading no measurements. onServicesDiscovered finds the characteristic and
 * schedules stateMachine; onDescriptorWrite and onCharacteristicChanged then drive it with each
 * GATT event. machineState moves from enabling indications to the clock write, the clock reply
 * falls through into the shutoff write, and the next event in DONE calls handleSuccess with
 * records, which this class never adds to.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.ByteUtil;
import com.belnovel.common.BelnovelLog;

/**
 * <p>
 * This class supports reading values from a FORA Care glucose meter.
 * </p>
 *
 */
class ForaCareGlucoseScanningController extends BluetoothScanningController{

    /**
     * Found at service discovery and reused for every command write, with its value set just
     * before each write.
     */
    private BluetoothGattCharacteristic  discoveredCustomCharacteristic;
    /**
     * Holds the last scheduled step so cleanup can cancel it.
     */
    private Runnable mProcessStateMachineError;
    private final long STATE_MACHINE_HEARTBEAT_MS = 20;  // TWENTY MILLISECONDS
    /**
     * Starting here means the first run after service discovery writes the configuration
     * descriptor.
     */
    private ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_CUSTOM_INDICATION_COMMAND;

    /**
     * @param bluetoothPeripheral The peripheral type.
     */
    public ForaCareGlucoseScanningController(RxBleDevice device, BluetoothPeripheral bluetoothPeripheral)
    {
        super(device, bluetoothPeripheral);
    }

    @Override
    public void cleanup() {
        super.cleanup();

        // Cancels a step still pending from runStateMachine so it cannot fire after cleanup.
        mHandler.removeCallbacks(mProcessStateMachineError);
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
        // Once the indication descriptor write completes, this call sends the clock command.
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
        discoveredCustomCharacteristic = findCharacteristic(connection, ForaCareBaseController.FORACARE_CUSTOM_SERVICE, ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC);
        // The first step is posted with the heartbeat delay instead of running inline.
        runStateMachine(device, connection, null, null, status);
    }

    /**
     *
     * Delay the state machine to allow Bluetooth sufficient time for previous commands.
     *
     * */
    public void runStateMachine(final RxBleDevice device, final RxBleConnection gatt, final BluetoothGattCharacteristic characteristic, final BluetoothGattDescriptor descriptor, final int status)
    {
        // The final parameters are captured, so the delayed call sees the same values as the
        // caller; each call replaces the stored runnable.
        mProcessStateMachineError = new Runnable() {
            @Override
            public void run() {
                stateMachine(device, gatt, characteristic, descriptor, status);
            }
        };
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
        BelnovelLog.i(machineState.getText());

        byte[] receivedBytes;
        byte[] strArray = new byte[8];
        BluetoothGattCharacteristic localCharacteristic;

        switch(machineState)
        {
            case SEND_CUSTOM_INDICATION_COMMAND:
                // The state jumps straight to the clock request, which the descriptor-write
                // callback triggers.
                writeClientCharacteristicConfigurationDescriptorProperty(device, connection, discoveredCustomCharacteristic);
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_WRITE_CLOCK_TIME_REQUEST;
                break;
            case SEND_WRITE_CLOCK_TIME_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                ByteUtil.setByteArray(strArray, ForaCareBaseController.WRITE_CLOCK_TIME);
                // The clock template is copied into the buffer, setWriteClockData fills its time
                // fields, and the checksummed result is written.
                ForaCareBaseController.setWriteClockData(strArray);
                localCharacteristic.setValue(ForaCareBaseController.setCheckSum(strArray));
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.LISTEN_FOR_CLOCK_TIME;
                break;
            case LISTEN_FOR_CLOCK_TIME:
                // A reply on another characteristic or shorter than eight bytes leaves the state
                // unchanged.
                if (characteristic.getUuid().toString().toUpperCase().equals(ForaCareBaseController.FORACARE_CUSTOM_CHARACTERISTIC))
                {
                    receivedBytes = characteristic.getValue();
                    if (receivedBytes.length < 8)
                    {
                        break;
                    }
                    // No break follows: control falls into SEND_SHUTOFF_PERIPHERAL_REQUEST and
                    // sends it in the same call.
                    machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.SEND_SHUTOFF_PERIPHERAL_REQUEST;
                    BelnovelLog.i(machineState.getText());
                }
                else
                {
                    break;
                }
            case SEND_SHUTOFF_PERIPHERAL_REQUEST:
                localCharacteristic = discoveredCustomCharacteristic;
                localCharacteristic.setValue(ForaCareBaseController.SHUTOFF_PERIPHERAL);
                writeCharacteristic(device, connection, localCharacteristic, localCharacteristic.getValue());
                machineState = ForaCareBaseController.BelnovelBluetoothForaCareReadingControllerStates.DONE;
                // DONE does nothing until another event reaches stateMachine.
                break;
            case DONE:
                handleSuccess(getBluetoothPeripheral(), records);
                break;
        }
    }

    /**
     *
     * Passes the changed characteristic to the state machine.
     *
     * */
    @Override
    public void onCharacteristicChanged(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic)
    {
            // Unlike the reading controller, this does not set the controller state before
            // dispatching.
            stateMachine(device, connection, characteristic, null, 0);
    }
}

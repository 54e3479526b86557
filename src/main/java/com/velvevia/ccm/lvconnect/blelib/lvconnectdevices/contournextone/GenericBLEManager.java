/*
 * A subclass supplies getGattCallback, and connect opens the GATT link with it; from then on the
 * callback's connection, discovery and descriptor-write events drive the shared fields connected,
 * bluetoothGatt and initQueue. The expected order is setGattCallbacks, connect, then disconnect,
 * and close last, which releases the bond receiver and the GATT object. Every event goes to
 * mCallbacks only when it is set, so without callbacks the manager still runs but reports nothing.
 * Reads and writes go straight to the GATT object, and their results come back through the
 * callback's two-argument hooks.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velvevia.ccm.hypertension.GattUUID;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.util.Deque;

/**
 * Connects to one BLE device, checks its services, runs the subclass's start-up requests (turning
 * on notifications and indications) one after another, and hands what the device sends to the
 * subclass's BleManagerGattCallback and the callbacks set with setGattCallbacks.
 */
public abstract class GenericBLEManager<E extends GenericBLEManager.GenericBLEManagerCallbacks> {

    public static final String TAG = GenericBLEManager.class.getName();

    /**
     * Events of the connection that every device reports.
     */
    public interface GenericBLEManagerCallbacks {
        void onDeviceConnected(BluetoothDevice device);

        void onDeviceDisconnected(BluetoothDevice device);

        /**
         * errorCode is either a GATT status from the stack or ERROR_SERVICE_NOT_SUPPORTED.
         */
        void onError(BluetoothDevice device, String message, int errorCode);

        void onBonded(BluetoothDevice device);
    }

    /**
     * Events of a glucose meter's record access (RACP) operations and its clock.
     */
    public interface GlucoseManagerCallbacks extends GenericBLEManagerCallbacks {
        void onNumberOfRecordsRequested(BluetoothDevice device, int recordCount);

        void onOperationCompleted(BluetoothDevice device);

        void onOperationFailed(BluetoothDevice device);

        void onDateTimeFound(String dateTime);
    }

    /** The error code given to onError when the device lacks the required service. */
    public static final int ERROR_SERVICE_NOT_SUPPORTED = 1;

    /**
     * Used both to register the bond receiver and to open the GATT connection.
     */
    public final Context context;
    /**
     * May be null; every use below checks for null first.
     */
    public E mCallbacks;
    /**
     * Set by connect, replaced by the gatt passed to the connected event, and null after close.
     */
    public BluetoothGatt bluetoothGatt;
    public BluetoothDevice bluetoothDevice;
    /**
     * True only from the successful connected event until the disconnected event or close; connect
     * and disconnect both check it.
     */
    public boolean connected;

    /**
     * Tells onBonded when the device bonds while connected.
     */
    public final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receivingContext, Intent intent) {
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Broadcasts for any other device, or any broadcast before connect sets a device, are
            // ignored; devices are matched by address.
            if (device == null || bluetoothDevice == null || !device.getAddress().equals(bluetoothDevice.getAddress()))
                return;
            // Only reaching BOND_BONDED is reported; a broadcast without a bond state counts as
            // BOND_NONE.
            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED
                    && mCallbacks != null) {
                mCallbacks.onBonded(device);
            }
        }
    };
    /**
     * Guards against registering twice, and against unregistering a receiver that is not
     * registered, which Android rejects with an IllegalArgumentException.
     */
    public boolean bondReceiverRegistered;

    public GenericBLEManager(final Context context) {
        this.context = context;
    }

    public void setGattCallbacks(E callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The callback that parses this device's data; connect hands it to the GATT connection.
     */
    public abstract BleManagerGattCallback getGattCallback();

    public void connect(final BluetoothDevice device) {
        // While connected, connect does nothing, even when given a different device.
        if (connected)
            return;
        bluetoothDevice = device;
        if (!bondReceiverRegistered) {
            context.registerReceiver(bondStateReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
            bondReceiverRegistered = true;
        }
        // The earlier GATT client is closed before a new one is opened for the same manager.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        // autoConnect false asks for a direct connection; the outcome arrives in
        // onConnectionStateChange.
        bluetoothGatt = device.connectGatt(context, false, getGattCallback());
    }

    public void disconnect() {
        // Before the connected event nothing is sent here; close is what ends an attempt still
        // under way.
        if (bluetoothGatt != null && connected) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * Closes the GATT connection and stops listening for bonding.
     */
    public void close() {
        if (bondReceiverRegistered) {
            context.unregisterReceiver(bondStateReceiver);
            bondReceiverRegistered = false;
        }
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // connected is cleared directly here rather than waiting for a state callback.
        connected = false;
    }

    public final boolean writeCharacteristic(final BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null || characteristic == null)
            return false;
        // True only means the stack accepted the request; its result arrives in
        // onCharacteristicWrite.
        return bluetoothGatt.writeCharacteristic(characteristic);
    }

    public final boolean readCharacteristic(final BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null || characteristic == null)
            return false;
        // A characteristic without the read property is refused without calling the stack.
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0)
            return false;
        return bluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Turns on notifications (or indications) of the characteristic: locally, and on the device
     * through its Client Characteristic Configuration descriptor.
     */
    public final boolean enableNotifications(final BluetoothGattCharacteristic characteristic, final boolean indications) {
        if (bluetoothGatt == null || characteristic == null)
            return false;
        // For example, asking for indications on a notify-only characteristic returns false here
        // before anything is changed.
        final int property = indications ? BluetoothGattCharacteristic.PROPERTY_INDICATE : BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        if ((characteristic.getProperties() & property) == 0)
            return false;
        // Local enabling happens before the descriptor lookup, so a characteristic without the
        // descriptor returns false with local enabling already on.
        bluetoothGatt.setCharacteristicNotification(characteristic, true);
        final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattUUID.ClientCharacteristicConfigurationDescriptor);
        if (descriptor == null)
            return false;
        descriptor.setValue(indications ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // The write completes later in onDescriptorWrite, which moves the start-up queue on.
        return bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * One start-up request of initGatt.
     */
    public static final class Request {
        public enum Type {
            ENABLE_NOTIFICATIONS,
            ENABLE_INDICATIONS
        }

        public final Type type;
        public final BluetoothGattCharacteristic characteristic;

        public Request(final Type type, final BluetoothGattCharacteristic characteristic) {
            this.type = type;
            this.characteristic = characteristic;
        }

        public static Request newEnableNotificationsRequest(final BluetoothGattCharacteristic characteristic) {
            return new Request(Type.ENABLE_NOTIFICATIONS, characteristic);
        }

        public static Request newEnableIndicationsRequest(final BluetoothGattCharacteristic characteristic) {
            return new Request(Type.ENABLE_INDICATIONS, characteristic);
        }
    }

    /**
     * GATT events of the connection: connecting discovers the services, a device with the
     * required service gets the start-up requests of initGatt one at a time (each after the last
     * one's descriptor write), and values the device sends go to onCharacteristicNotified or
     * onCharacteristicIndicated by how their characteristic was turned on.
     */
    public abstract class BleManagerGattCallback extends BluetoothGattCallback {

        /**
         * Null outside start-up: set from initGatt after discovery, and cleared once emptied or on
         * disconnect.
         */
        public Deque<Request> initQueue;

        /**
         * Called once after each successful discovery; requests are taken from the head of the
         * returned deque.
         */
        public abstract Deque<Request> initGatt(BluetoothGatt gatt);

        /**
         * Returning false makes the manager report ERROR_SERVICE_NOT_SUPPORTED and disconnect.
         */
        public abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        /**
         * Its result is only logged.
         */
        public boolean isOptionalServiceSupported(BluetoothGatt gatt) {
            return false;
        }

        /**
         * Runs before mCallbacks.onDeviceDisconnected, so the subclass resets its own state first.
         */
        public abstract void onDeviceDisconnected();

        public void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        public void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        /**
         * The two-argument read and write hooks receive only successful results; failures go to
         * onError instead.
         */
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A connected state that comes with a failure status matches neither branch below.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                bluetoothGatt = gatt;
                if (mCallbacks != null)
                    mCallbacks.onDeviceConnected(gatt.getDevice());
                // The result of discovery arrives in onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // wasConnected tells a failed attempt from a dropped link: onError is sent only
                // when a non-success status ends a connection that never reached the connected
                // state, and onDeviceDisconnected is sent in both cases.
                final boolean wasConnected = connected;
                connected = false;
                // Leftover start-up requests are dropped, so the next connection starts again from
                // initGatt.
                initQueue = null;
                onDeviceDisconnected();
                if (mCallbacks != null) {
                    if (status != BluetoothGatt.GATT_SUCCESS && !wasConnected)
                        mCallbacks.onError(gatt.getDevice(), "Connection failed", status);
                    mCallbacks.onDeviceDisconnected(gatt.getDevice());
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (mCallbacks != null)
                    mCallbacks.onError(gatt.getDevice(), "Service discovery failed", status);
                return;
            }
            if (isRequiredServiceSupported(gatt)) {
                Logger.d(TAG, "optional service supported: " + isOptionalServiceSupported(gatt));
                initQueue = initGatt(gatt);
                nextRequest();
            } else {
                if (mCallbacks != null)
                    mCallbacks.onError(gatt.getDevice(), "Device is not supported", ERROR_SERVICE_NOT_SUPPORTED);
                disconnect();
            }
        }

        /**
         * Runs the next start-up request; a request the device can't take is skipped.
         */
        public final void nextRequest() {
            // Example: with a queue holding an indication request for a notify-only characteristic
            // and then a valid notification request, the first is polled and skipped, the second
            // is written, and the method returns until onDescriptorWrite calls it again.
            while (initQueue != null && !initQueue.isEmpty()) {
                final Request request = initQueue.poll();
                if (enableNotifications(request.characteristic, request.type == Request.Type.ENABLE_INDICATIONS))
                    return;
            }
            // Once the queue is empty it becomes null, so later calls fall straight through.
            initQueue = null;
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // On a failed write the error is reported and nextRequest is not called, so the
            // requests still queued are not sent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                nextRequest();
            } else if (mCallbacks != null) {
                mCallbacks.onError(gatt.getDevice(), "Descriptor write failed", status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Hands the successful value to the subclass's two-argument hook.
                onCharacteristicRead(gatt, characteristic);
            } else if (mCallbacks != null) {
                mCallbacks.onError(gatt.getDevice(), "Characteristic read failed", status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onCharacteristicWrite(gatt, characteristic);
            } else if (mCallbacks != null) {
                mCallbacks.onError(gatt.getDevice(), "Characteristic write failed", status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The descriptor value checked here is the one set locally by enableNotifications,
            // which decides whether the value counts as indicated or notified.
            final BluetoothGattDescriptor cccd = characteristic.getDescriptor(GattUUID.ClientCharacteristicConfigurationDescriptor);
            final byte[] value = cccd == null ? null : cccd.getValue();
            // Bit 1 of the configuration value turns on indications, bit 0 notifications.
            if (value != null && value.length > 0 && (value[0] & 0x02) != 0) {
                onCharacteristicIndicated(gatt, characteristic);
            } else {
                onCharacteristicNotified(gatt, characteristic);
            }
        }
    }
}

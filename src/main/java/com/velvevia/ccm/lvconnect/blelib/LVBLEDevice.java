/*
 * Wraps one platform Bluetooth device and its GATT connection: it schedules the connect, holds the
 * BluetoothGatt, writes characteristics and configuration descriptors, and turns GATT events into
 * BLEDeviceCallBacks calls. The gatt field is shared by every method and is replaced by each
 * connect, connection event and bondService call, so writes act on whichever connection was set
 * last. Bonding is tracked by counting successful descriptor writes since the last disconnect: the
 * first asks the owner to continue, a later one reports the service bonded. Connect and
 * bond-continue work is posted to the main thread after a fixed delay.
 */
package com.velvevia.ccm.lvconnect.blelib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvevia.ccm.hypertension.GattUUID;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.lang.reflect.Method;
import java.util.UUID;

public class LVBLEDevice {

    public final String tag = LVBLEDevice.class.getName();

    public BLEDeviceCallBacks callbacks;
    public Context context;
    public BluetoothDevice bluetoothDevice;
    public BluetoothGatt gatt = null;
    public boolean autoBondService;
    /**
     * Successful descriptor writes since the last disconnect; notifyBondResult uses it to choose
     * between continue and bonded.
     */
    public int bondAttempts;

    // Delay before connecting, in milliseconds
    public long connectDelay = 1000;

    private final Handler connectHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the connect runnable until it runs, so destroy can cancel a connect that has not
     * started.
     */
    private Runnable pendingConnect;

    /**
     * Wait in milliseconds before continueBonding checks the platform bond state.
     */
    public long bondContinueDelay = 500;

    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            if (newState == BluetoothProfile.STATE_CONNECTED) {

                LVBLEDevice.this.gatt = gatt;
                Logger.d("bleGatt",gatt.toString());

                // An unbonded device with autoBondService off is not reported as connected and its
                // state is left as it was.
                if(gatt.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                    state = LVBLEManagerCallBacks.BLEDeviceState.BLEDeviceStateConnected;
                    LVBLEDevice.this.callbacks.deviceConnected(gatt, bluetoothDevice);
                }
                else if(autoBondService){
                    state =  LVBLEManagerCallBacks.BLEDeviceState.BLEDeviceStateConnected;
                    LVBLEDevice.this.callbacks.deviceConnected(gatt, bluetoothDevice);

                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                LVBLEDevice.this.gatt = gatt;
                Logger.d("bleGatt",gatt.toString());

                // Bond attempts restart at zero here, so after a reconnect the next successful
                // descriptor write again triggers the continue step.
                resetBondAttempts();

                state = LVBLEManagerCallBacks.BLEDeviceState.BLEDeviceStateIdle;
                LVBLEDevice.this.callbacks.deviceDisconnected(bluetoothDevice, status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            Logger.d(tag, "service discovered done");
            // Failed discovery is not reported to the owner.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                callbacks.deviceOnServiceDiscovered(gatt, status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

            // Each successful descriptor write, from either enable method, counts as a bond
            // attempt; for example the first after connecting gives 1 and a continue request, the
            // second gives 2 and a bonded report.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                state = LVBLEManagerCallBacks.BLEDeviceState.BLEDeviceStateBonded;
                incrementBondAttempts();
                notifyBondResult();

            } else {
                Logger.d(tag,"set notification not success");
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            if (status == BluetoothGatt.GATT_SUCCESS) {

                callbacks.deviceOnCharacteristicRead(gatt, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            Logger.d(tag, "onCharacteristicWrite done");
            // Failed writes are dropped here, so the owner only sees successful ones.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                callbacks.deviceOnCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

            // The RSSI is forwarded even when status reports a failure.
            callbacks.deviceRssiReport(bluetoothDevice, rssi);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            callbacks.deviceOnCharacteristicChanged(gatt, characteristic);
        }
    };
     public LVBLEManagerCallBacks.BLEDeviceState state = LVBLEManagerCallBacks.BLEDeviceState.BLEDeviceStateIdle;
    public LVBLEDevice(Context c, BluetoothDevice d, BLEDeviceCallBacks callbacks,boolean serviceBond) {

        context = c;
        bluetoothDevice = d;
        this.callbacks = callbacks;
        autoBondService = serviceBond;
        bondAttempts = 0;
    }

    /**
     * Reuses a given gatt to discover services; with null it opens a new connection without a
     * transport argument, whose connected event then reaches the owner.
     */
    public void bondService(BluetoothGatt gatt, boolean autoConnect) {

        this.gatt = gatt;
       Logger.d("bleGatt",""+this.gatt);
        if (this.gatt != null) {

            Logger.d(tag, "start discover service");
            this.gatt.discoverServices();
        } else {
            this.gatt = bluetoothDevice.connectGatt(context, autoConnect, gattCallback);
        }
    }

    /**
     * Closing also drops the reference, so later calls see no connection.
     */
    public void closeGatt(){

        if(gatt != null){
          gatt.close();
          gatt = null;
        }
    }

    /**
     * For example, with connectDelay 1000 the connect starts about one second later on the main
     * thread, closing any earlier gatt first so only one connection is open; the true result only
     * means it was posted.
     */
    public boolean connect(final boolean autoConnect) {

        connectHandler.postDelayed(pendingConnect = new Runnable() {
            @Override
            public void run() {
                pendingConnect = null;
                closeGatt();
                gatt = bluetoothDevice.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
        }, connectDelay);
        return true;
    }

    /**
     * Unlike notifyBondResult, this reports bonded only if the platform bond state is BONDED after
     * bondContinueDelay; otherwise nothing is reported.
     */
    public void continueBonding() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED)
                    callbacks.deviceServiceBonded(bluetoothDevice);
            }
        }, bondContinueDelay);

    }

    /**
     * Refreshes the device cache and closes the GATT connection.
     */
    public void destroy() {

        // A connect still waiting is cancelled first so it cannot open a new gatt after teardown.
        if (pendingConnect != null) {
            connectHandler.removeCallbacks(pendingConnect);
            pendingConnect = null;
        }
        if (gatt != null) {

            // The cache refresh must run before closing, since it acts on the still-open gatt.
            refreshDeviceCache();
            closeGatt();
        }
    }

    /**
     * This will disconnect device on request but that doesn't remove bonded device settings
     */

    public void disconnect() {

        Logger.d("disconnect",""+gatt);
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void enableCharacteristicIndication(UUID gattServiceUUID, UUID gattCharacteristicUUID) {

        // Any missing UUID, gatt, service or characteristic makes this return without writing
        // anything.
        if (gattServiceUUID == null || gattCharacteristicUUID == null || gatt == null)
            return;
        BluetoothGattService gattService = gatt.getService(gattServiceUUID);
        if (gattService == null)
            return;
        BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(gattCharacteristicUUID);
        if (gattCharacteristic == null)
            return;

        Logger.d(tag, "set notify");
        // A failed local enable is only logged and the descriptor write still goes ahead.
        if (!gatt.setCharacteristicNotification(gattCharacteristic, true)) {
            Logger.d(tag, "Setting proper notification status for characteristic failed!");
        }

        // Enable indications through the client characteristic configuration descriptor
        BluetoothGattDescriptor gattDescriptor = gattCharacteristic.getDescriptor(GattUUID.ClientCharacteristicConfigurationDescriptor);
        // The write completes asynchronously in onDescriptorWrite, where a success advances the
        // bond count.
        if (gattDescriptor != null) {
            gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            gatt.writeDescriptor(gattDescriptor);
        }
    }

    public void enableCharacteristicNotification(BluetoothGattCharacteristic gattCharacteristic) {

        if (gattCharacteristic != null) {
            Logger.d(tag, "set notify");
            if (!gatt.setCharacteristicNotification(gattCharacteristic, true)) {
                Logger.d(tag, "Setting proper notification status for characteristic failed!");
            }

            // Enable notifications through the client characteristic configuration descriptor
            BluetoothGattDescriptor gattDescriptor = gattCharacteristic.getDescriptor(GattUUID.ClientCharacteristicConfigurationDescriptor);
            // As with indications, success here also counts as a bond attempt.
            if (gattDescriptor != null) {
                gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(gattDescriptor);
            }
        }

    }

     public String getName() {

        return bluetoothDevice != null ? bluetoothDevice.getName() : null;
    }

    /**
     * Refreshes the device cache through the hidden BluetoothGatt.refresh method.
     */
    public final boolean refreshDeviceCache(){
        // Returns false whenever the method is missing or its call throws; the exception is logged
        // rather than rethrown.
        boolean result = false;
        try{
            final Method refresh = BluetoothGatt.class.getMethod("refresh");
            if(refresh != null){
                result = (Boolean)refresh.invoke(gatt);
                Logger.d(tag, "refreshDeviceCache, is success:  " + result);
            }

        }catch(Exception e){
            Logger.d(tag, "exception occur while refreshing device: " + e.getMessage());
            Logger.e(tag, "Exception", e);
        }
        return result;
    }

    public BluetoothGatt getBleGattInstance() {

        return gatt != null ? gatt : null;
    }

    public LVBLEManagerCallBacks.BLEDeviceState getState(){
        return state;
    }

    public final void incrementBondAttempts(){
        bondAttempts = bondAttempts + 1;
    }

    public final void resetBondAttempts(){
        bondAttempts = 0;
    }

    /**
     * For example, a count of 1 requests continuation, while any other count reports bonded.
     */
    public final void notifyBondResult() {

        if (bondAttempts != 1)
            callbacks.deviceServiceBonded(bluetoothDevice);

        else {
            callbacks.deviceServiceBondContinue();
        }
    }

    public void sendData(byte[] data, UUID gattServiceUUID, UUID gattCharacteristicUUID) {

        // Nothing is written when a UUID, the gatt, the service or the characteristic is missing;
        // the write's boolean result is only logged.
        if (gattServiceUUID != null && gattCharacteristicUUID != null && gatt != null) {
            BluetoothGattService gattService = gatt.getService(gattServiceUUID);
            if (gattService != null) {
                BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(gattCharacteristicUUID);
                if (gattCharacteristic != null) {
                    gattCharacteristic.setValue(data);
                    Logger.d("SentCommand", "" + gatt.writeCharacteristic(gattCharacteristic));
                }
            }
        }
    }
    public void sendData(byte[] data, BluetoothGattCharacteristic gattCharacteristic) {

        // Same as the UUID overload but with a characteristic the caller already holds.
        if ( gattCharacteristic != null && gatt != null) {

                    gattCharacteristic.setValue(data);
                    Logger.d("SentCommand", "" + gatt.writeCharacteristic(gattCharacteristic));

        }
    }



}

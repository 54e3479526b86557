/*
 * Keeps one shared manager that owns at most one LVBLEDevice at a time and sits between the BLE
 * layer and the app's LVBLEManagerCallBacks. initialize must run first, since it sets the context,
 * the app callbacks, the scan listener and the device event adapter that later calls use. Scan
 * results flow from BLEScanner through DeviceFoundListener, GATT events flow from LVBLEDevice
 * through deviceCallbacks, and each host-state change is stored and then reported. The
 * disconnecting flag, set by the request methods and read by the disconnect event, decides whether
 * a link loss is reported as a requested disconnect or as a return to idle.
 */
package com.velvevia.ccm.lvconnect.blelib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.util.UUID;

/**
 * Manages scanning for, connecting to and communicating with a single BLE device.
 */
public class LVBLEConnectionManager {

    public static LVBLEConnectionManager instance = null;

     public final String tag = LVBLEConnectionManager.class.getName();

    public Context context;
     public LVBLEManagerCallBacks callbacks;
    public LVBLEDevice device;
    /**
     * Records which platform device the current LVBLEDevice was made for, so bleDeviceConnect can
     * tell whether to reuse it.
     */
    private BluetoothDevice managedBluetoothDevice;
    public BLEScanner scanner;
    public BLEDeviceCallBacks deviceCallbacks;
    public DeviceFoundListener scanResultListener;
    public LVBLEManagerCallBacks.BLEHostState hostState = null;
    /**
     * Set by bleDeviceDisconnect and destroy, cleared by initialize and bleDeviceConnect.
     */
    public boolean disconnecting;
    public boolean autoBondService;

    /**
     * Creates the shared instance on first use with a double-checked lock so concurrent first
     * calls still make only one manager.
     */
    public static LVBLEConnectionManager getInstance() {

        if (LVBLEConnectionManager.instance == null) {

            synchronized (LVBLEConnectionManager.class) {

                if (LVBLEConnectionManager.instance == null) {

                    LVBLEConnectionManager.instance = new LVBLEConnectionManager();
                }
            }
        }
        return LVBLEConnectionManager.instance;
    }


     /**
      * Resets the scanner and the disconnecting flag and rebuilds the listeners, so calling it
      * again drops the old scanner reference but keeps any current device. Always returns true.
      */
     public boolean initialize(Context c, LVBLEManagerCallBacks callback, boolean autoBondService) {

        scanner = null;
        disconnecting = false;
        this.autoBondService = autoBondService;

        this.context = c;
        callbacks = callback;
        hostState = LVBLEManagerCallBacks.BLEHostState.BLEHostStateInit;
        scanResultListener = new DeviceFoundListener();

        // Forwards device events to the manager callbacks
        deviceCallbacks = new BLEDeviceCallBacks() {
            @Override
            public void deviceConnected(BluetoothGatt gatt, BluetoothDevice bluetoothDevice) {

                Logger.d(tag, String.format("connected device's name is %s", bluetoothDevice.getName()));

                callbacks.onBLEDeviceConnected(gatt, bluetoothDevice);

            }

            @Override
            public void deviceDisconnected(BluetoothDevice bluetoothDevice, int errorCode) {

                callbacks.onBLEDeviceDisConnected(bluetoothDevice.getAddress(), errorCode);
                // For example, after bleDeviceDisconnect the flag is true and the host goes to
                // Disconnected; a drop after bleDeviceConnect with no request leaves it false and
                // the host goes to Idle.
                if (disconnecting == true)
                    updateHostState(LVBLEManagerCallBacks.BLEHostState.BLEHostStateDisconnected);
                else
                    updateHostState(LVBLEManagerCallBacks.BLEHostState.BLEHostStateIdle);
            }

            @Override
            public void deviceReceivedData(BluetoothDevice bluetoothDevice, byte[] receivedData) {

                callbacks.onBLEDeviceReceivedData(receivedData);
            }

            @Override
            public void deviceReceivedBaudRateChange(BluetoothDevice bluetoothDevice, byte[] receivedData) {

                callbacks.onBLEDeviceReceivedBaudRateChange(receivedData);
            }

            @Override
            public void deviceRssiReport(BluetoothDevice bluetoothDevice, int rssi) {

                callbacks.onBLEDeviceUpdateRssi(bluetoothDevice.getAddress(), rssi);
            }

            @Override
            public void deviceServiceBonded(BluetoothDevice bluetoothDevice) {

                callbacks.onBLEDeviceServiceBonded(bluetoothDevice.getAddress());
            }

            @Override
            public void deviceServiceBondContinue() {
                callbacks.onBLEDeviceBondContinue();
            }
            // Read results are not passed on to the app callbacks.
            @Override
            public void deviceOnCharacteristicRead(BluetoothGatt bluetoothGatt, int status) {

            }

            @Override
            public void deviceOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

                callbacks.onBLEDeviceOnCharacteristicWrite(gatt, characteristic, status);
            }

            @Override
            public void deviceOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

                callbacks.onBLEDeviceCharacteristicChanged(gatt, characteristic);

            }

            @Override
            public void deviceOnServiceDiscovered(BluetoothGatt bluetoothGatt, int status) {

                callbacks.onBLEDeviceOnServiceDiscovered(bluetoothGatt, status);
            }
        };
        return true;
    }

    /**
     * Stores the state before reporting it, so a callback that calls getConnectionManagerState
     * sees the new value.
     */
    public final void updateHostState(LVBLEManagerCallBacks.BLEHostState state) {

        hostState = state;
        callbacks.onBLEHostStateUpdate(state);
    }

     public void startScanning(BluetoothAdapter bluetoothAdapter, UUID[] services) {

         // The scanner is built once with the first adapter given and reused after that, so a
         // different adapter passed later is ignored.
         if (scanner == null)
            scanner = BLEScanner.newInstance(context, bluetoothAdapter, scanResultListener);
        scanner.startScan(services);
        updateHostState(LVBLEManagerCallBacks.BLEHostState.BLEHostStateSearching);

    }

     public void stopScanning() {

            if (scanner != null) {

                scanner.stopScan();
                updateHostState(LVBLEManagerCallBacks.BLEHostState.BLEHostStateSearchStopped);
            }
    }

     /**
      * Delegates to the device, which discovers services on the given gatt or, when it is null,
      * opens a new GATT connection; false only means there is no device yet.
      */
     public boolean bleDeviceBondService(BluetoothGatt gatt, boolean autoConnect) {

        Logger.d(tag,"bond service ");
         if (device != null) {

             device.bondService(gatt, autoConnect);
             return true;
         } else return false;
    }
    /**
     * After the device's wait, the bonded event fires only if the platform bond state is BONDED by
     * then.
     */
    public boolean bleDeviceBondServiceContinue() {

        Logger.d(tag,"continue bonding service ");
        if (device != null) {

            device.continueBonding();
            return true;
        } else return false;
    }

     /**
      * An existing device is reused only for the same bluetoothDevice; otherwise it is destroyed
      * and a new LVBLEDevice is made. The GATT connect runs later on the main thread, so true only means
      * it was scheduled. Clearing disconnecting makes a later unrequested drop report Idle.
      */
     public boolean bleDeviceConnect(BluetoothDevice bluetoothDevice, boolean autoConnect) {

        if (device != null && !bluetoothDevice.equals(managedBluetoothDevice)) {
            device.destroy();
            device = null;
        }
        if (device == null) {

            device = new LVBLEDevice(context, bluetoothDevice, this.deviceCallbacks,autoBondService);
            managedBluetoothDevice = bluetoothDevice;
        }
        device.connect(autoConnect);
        disconnecting = false;
        return true;
    }

     public void bleDeviceDisconnect() {
         // The flag is set before disconnecting so the resulting event is reported as Disconnected
         // rather than Idle.
         disconnecting = true;
        if (device != null)
            device.disconnect();
    }

     /**
      * Returns true only when there was a device to tear down; the flag is set so any later
      * disconnect event is reported as Disconnected.
      */
     public boolean destroy() {

         disconnecting = true;
        if (device != null) {
            device.destroy();
            device = null;
            return true;
        }
        return false;
    }

     public BluetoothGatt getBleGattInstance() {

        if (device != null) {
            return device.getBleGattInstance();
        }
        return null;
    }



     /**
      * Both notify overloads return true as soon as a device exists, whether or not the descriptor
      * write was issued.
      */
     public boolean bleDeviceNotify(BluetoothGattCharacteristic gattCharacteristic) {

        if (device != null) {
            device.enableCharacteristicNotification(gattCharacteristic);
            return true;
        }
        return false;
    }


     /**
      * Despite sharing the name, this overload writes the indication value, not the notification
      * value, to the configuration descriptor.
      */
     public boolean bleDeviceNotify(UUID serviceUUID, UUID characteristicUUID) {

        if (device != null) {
            device.enableCharacteristicIndication(serviceUUID, characteristicUUID);
            return true;
        }
        return false;
    }

     /**
      * Returns true when a device exists; the write's own result is only logged by the device.
      */
     public boolean bleDeviceSendData(byte[] data, BluetoothGattCharacteristic gattCharacteristic) {

        if (device != null) {

            device.sendData(data, gattCharacteristic);
            return true;
        }
        return false;

    }

     public boolean bleDeviceSendData(byte[] data, UUID serviceUUID,
                                     UUID characteristicUUID) {

        if (device != null) {
            device.sendData(data, serviceUUID, characteristicUUID);
            return true;
        }
        return false;
    }

    public LVBLEManagerCallBacks.BLEHostState getConnectionManagerState(){
        return hostState;
    }

    /**
     * The first found device becomes the managed device when none exists, so a later
     * bleDeviceConnect for the same device reuses it; every found device is still reported to the
     * app.
     */
    public class DeviceFoundListener implements BLEScanner.OnScanResultListener {

        @Override
        public void onBLEDeviceFound(BluetoothDevice device) {

            if (LVBLEConnectionManager.this.device == null) {

                LVBLEConnectionManager.this.device = new LVBLEDevice(context, device, deviceCallbacks, autoBondService);
                managedBluetoothDevice = device;
            }
            callbacks.onBLEDeviceFound(context, device);

        }
    }

}

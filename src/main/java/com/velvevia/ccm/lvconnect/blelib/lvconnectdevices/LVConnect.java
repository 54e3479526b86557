/*
 * Runs a Bluetooth LE glucose-meter session through search, connect, read and disconnect.
 * LVConnect is a thin front that forwards each call to one static GlucometerConnection. A search
 * scans through LVBLEConnectionManager and stores the chosen device address in PrefConfig; connect
 * and read later take that address and the stored CommandCode back from there. The "BLE" code
 * hands the whole session to GenericBLEDevice, while every other code drives the meter itself by
 * writing command bytes on short timers and reacting to reply bytes in onBLEDeviceReceivedData.
 * Counts, timestamps and records go to the listeners through the result callbacks, and one shared
 * static timeout timer, restarted at each step, reports failure when a step stalls.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velvevia.ccm.R;
import com.velvevia.ccm.hypertension.GattUUID;
import com.velvevia.ccm.lvconnect.blelib.LVBLEConnectionManager;
import com.velvevia.ccm.lvconnect.blelib.LVBLEManagerCallBacks;
import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone.GenericBLEDevice;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class LVConnect {
    /**
     * Milliseconds, so 25 seconds. It is the delay for the connect timeout and the default delay
     * for the glucometer-selection check.
     */
    public static int maxConnectionTimeout = 25000;
    /**
     * Gets one hex line for each packet onBLEDeviceReceivedData receives and one "Sent" line for
     * each request frame written by the writeVerioFlex and getVerioFlex methods. It is static, so
     * every connection appends to the same buffer.
     */
    public static StringBuilder receivedLog;
    /**
     * The single pending timeout, shared by startConnectTimeout and
     * timerForCorrectGlucometerSelected. It is replaced or cancelled only while the LVConnect
     * class lock is held.
     */
    public static Timer timeoutTimer;
    /**
     * Static progress flags that outlive any one connection object. commandSent marks that the
     * read command went out; lineEndSent limits code "1" to one acknowledgement; baudRateChanged
     * makes onBLEDeviceReceivedBaudRateChange ignore an "OK"; batteryRequested switches
     * sendReadCommand between its two steps.
     */
    public static boolean commandSent, lineEndSent, baudRateChanged, batteryRequested;

    /**
     * Static, so each new LVConnect replaces the connection that all existing LVConnect objects
     * forward to.
     */
    public static GlucometerConnection connection;

    /**
     * The Context must implement all five listener interfaces, because GlucometerConnection casts
     * it to each one.
     */
    public LVConnect(Context context, String commandCode) {
        connection = new GlucometerConnection(context, commandCode);
    }

    public static void selectGlucometer(final Context context, final onSelectGlucometerListener selectGlucometerListener) {

    }

    public void connectDevice() {
        connection.connectDevice();
    }

    public void disconnectDevice() {
        connection.disconnectDevice();
    }

    public void readGlucometer() {
        connection.readGlucometer();
    }

    /**
     * Search is what stores the BluetoothAddress preference that connectDevice reads, so it
     * normally comes first.
     */
    public void searchDevice() {
        connection.searchDevice();
    }

    /**
     * The shown code passes true with an empty message on every disconnect it reports.
     */
    public interface onDisconnectListener {
        void onDisconnect(boolean isDisconnected, String errorMsg);
    }

    public interface onSelectGlucometerListener {
        void onSelectGlucometer();
    }

    /**
     * Gets false with a localized error when a search precondition fails or the connect timeout
     * fires, and true with an empty message when a matching device is found.
     */
    public interface onSearchListener {
        void onSearchComplete(boolean isSearchCompleted, String errorMsg);
    }

    /**
     * Gets true when the meter sends a lone 0x05 byte, and false with the selection error when
     * timerForCorrectGlucometerSelected fires while unresolved.
     */
    public interface onConnectListener {
        void onConnect(boolean isConnected, String errorMsg);
    }

    /**
     * getReceivedCount receives a remaining count instead of a received count for one command
     * code; readReceivedNoOfRecords shows the rule.
     */
    public interface onRecordCountListener {
        void getBatteryPercent(int percent);

        void getReceivedCount(int count);

        void getTotalCount(int count);

        void getLogs(String log);

    }

    public interface onReadGlucometerListener {
        void onReceiveRecords(boolean isRecordsReceived, String errorMsg, Object records);

        void onReceiveGlucoTimeStamp(boolean isTimeReceived, String errorMsg, long timestamp);

    }

    public static class GlucometerRecord {
        public String mDate, mTime, mGlucoseValue, mFlag, mCarbs, mInsulin, mFormat, mUnit;

        /**
         * The parameter order is not the field order: carbs and insulin come before flag, and unit
         * comes before format. Callers must follow this constructor order.
         */
        public GlucometerRecord(String mDate, String mTime, String mGlucoseValue, String mCarbs, String mInsulin, String mFlag, String mUnit, String mFormat) {
            this.mDate = mDate;
            this.mTime = mTime;
            this.mGlucoseValue = mGlucoseValue;
            this.mCarbs = mCarbs;
            this.mInsulin = mInsulin;
            this.mFlag = mFlag;
            this.mUnit = mUnit;
            this.mFormat = mFormat;

        }
    }

    /**
     * Holds one meter session. It receives LVBLEConnectionManager callbacks once startScan
     * registers it, keeps the characteristics found in discovery, writes commands on delayed
     * timers and passes results to the listeners taken from the context.
     */
    public static class GlucometerConnection implements LVBLEManagerCallBacks, onAggregateResults, LVConnectConstants {
        public final String logTag = GlucometerConnection.class.getName();

        public Context context;
        public onReadGlucometerListener readGlucometerListener;
        public onConnectListener connectListener;
        public onDisconnectListener disconnectListener;
        public onSearchListener searchListener;
        public onRecordCountListener recordCountListener;
        public GenericBLEDevice bleDevice;
        public String bluetoothAddress = null, commandCode;
        /**
         * totalRecordCount starts at -1, so it differs from receivedRecordCount until
         * readTotalNoOfRecordsReceived sets it. retryCount counts lone 0xF0 replies and is read
         * again by the delayed baud change.
         */
        public int totalRecordCount = -1, receivedRecordCount = 0, retryCount = 0;
        /**
         * connectionResolved stops timerForCorrectGlucometerSelected from reporting a failure.
         * searchStopped is set from onBLEHostStateUpdate and makes onBLEDeviceFound ignore
         * results.
         */
        public boolean connectionResolved = false, searchStopped = false;
        /**
         * Keeps registration and unregistration paired; Context.unregisterReceiver throws for a
         * receiver that is not registered.
         */
        private boolean bondReceiverRegistered = false;
        public BluetoothDevice remoteDevice = null;
        public List<BluetoothGattService> services;
        /**
         * Set by onBLEDeviceOnServiceDiscovered. rx and tx carry meter data, and the baud pair
         * carries the baud-rate exchange. Each stays null until discovery finds a matching UUID.
         */
        public BluetoothGattCharacteristic txCharacteristic, rxCharacteristic, baudTxCharacteristic, baudRxCharacteristic;

        /**
         * When a device becomes bonded, only the "BLE" code acts, by starting a read through
         * GenericBLEDevice. Other bond states and other codes are ignored.
         */
        public BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context receivingContext, final Intent intent) {
                final String action = intent.getAction();
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_BONDED:
                            if (commandCode.equals("BLE")) {
                                bleDevice.readGlucometer();
                            }

                            break;
                    }
                }
            }
        };

        /**
         * If the context lacks any one of these interfaces, its cast throws ClassCastException.
         * When construction succeeds, all five listeners are the same object.
         */
        public GlucometerConnection(Context context, String commandCode) {

            this.context = context;
            this.commandCode = commandCode;
            this.searchListener = (onSearchListener) context;
            this.connectListener = (onConnectListener) context;
            this.readGlucometerListener = (onReadGlucometerListener) context;
            this.disconnectListener = (onDisconnectListener) context;
            this.recordCountListener = (onRecordCountListener) context;
        }

        /**
         * The 25-second timeout starts before the connect. If nothing replaces or cancels it,
         * scanning stops and searchListener gets the switched-on error.
         */
        public void connectDevice() {
            startConnectTimeout();
            bluetoothAddress = PrefConfig.getValue(context, "BluetoothAddress", "");
            remoteDevice = getBluetoothAdapter().getRemoteDevice(bluetoothAddress);
            if (commandCode.equals("BLE")) {
                bleDevice = new GenericBLEDevice(context);
                bleDevice.connect(remoteDevice, searchListener, connectListener, readGlucometerListener, disconnectListener, recordCountListener);
            } else {
                LVBLEConnectionManager.getInstance().bleDeviceConnect(remoteDevice, false);
            }

        }

        /**
         * The "BLE" code disconnects through GenericBLEDevice; every other code goes through the
         * per-code shutdown in disconnectMeter.
         */
        public void disconnectDevice() {
            if (commandCode.equals("BLE")) {
                bleDevice.disconnect();
            } else {
                disconnectMeter();
            }
        }

        /**
         * Returns null when no context is set.
         */
        public BluetoothAdapter getBluetoothAdapter() {
            if (context != null) {
                final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                return bluetoothManager.getAdapter();
            }
            return null;
        }

        /**
         * Registers this object with CollectorService and with LVBLEConnectionManager, then scans.
         * For the "BLE" code the scan is limited to the glucose service UUID from GattUUID. Other
         * codes scan without a filter and depend on the name checks in onBLEDeviceFound.
         */
        public final void startScan() {
            CollectorService.setDeviceListener(GlucometerConnection.this, commandCode, context);
            final IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // The receiver is registered once until onBLEDeviceDisConnected unregisters it,
            // except on the reconnect statuses.
            if (!bondReceiverRegistered) {
                context.registerReceiver(bondStateReceiver, intentFilter);
                bondReceiverRegistered = true;
            }

            LVBLEConnectionManager.getInstance().destroy();

            if (commandCode.equals("BLE")) {
                final UUID[] serviceUUID = new UUID[]{GattUUID.GLS_SERVICE_UUID};
                LVBLEConnectionManager.getInstance().initialize(context, GlucometerConnection.this, true);
                LVBLEConnectionManager.getInstance().startScanning(getBluetoothAdapter(), serviceUUID);
            } else {
                LVBLEConnectionManager.getInstance().initialize(context, GlucometerConnection.this, true);
                LVBLEConnectionManager.getInstance().startScanning(getBluetoothAdapter(), null);
            }
        }

        /**
         * Guarded so that repeated disconnect callbacks unregister only once.
         */
        private void unregisterBondReceiver() {
            if (bondReceiverRegistered) {
                context.unregisterReceiver(bondStateReceiver);
                bondReceiverRegistered = false;
            }
        }

        /**
         * Uses the same class lock as the two timer starters, so a cancel on one thread and a
         * restart on another cannot interleave on the shared field.
         */
        public final void cancelTimeout() {
            synchronized (LVConnect.class) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
            }
        }

        /**
         * For the string command code also checked in requestVerioFlexRecords, bonding continues
         * through the manager. For any other stored code, notifications are enabled on the baud rx
         * characteristic, but only if discovery found it.
         */
        @Override
        public void onBLEDeviceBondContinue() {

            if (PrefConfig.getValue(context, "CommandCode", null).equals("OneTouch")) {
                LVBLEConnectionManager.getInstance().bleDeviceBondServiceContinue();
            } else {
                if (baudRxCharacteristic != null) {
                    LVBLEConnectionManager.getInstance().bleDeviceNotify(baudRxCharacteristic);
                }
            }

        }

        /**
         * Matches by object identity against the characteristics stored during discovery. A
         * characteristic object that is neither of those is dropped.
         */
        @Override
        public void onBLEDeviceCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte value[] = null;
            value = characteristic.getValue();
            if (characteristic == rxCharacteristic) {
                onBLEDeviceReceivedData(value);
            } else if (characteristic == baudRxCharacteristic) {
                onBLEDeviceReceivedBaudRateChange(value);
            }
        }

        /**
         * Bonding starts one second after the connection, and it runs on the main looper, not on
         * the callback thread.
         */
        @Override
        public void onBLEDeviceConnected(final BluetoothGatt gatt, final BluetoothDevice device) {

            Logger.d("onBLEDeviceConnected", gatt + "");
            Logger.d(logTag, String.format("LVBLEConnectionManager connected %s", device.getAddress()));

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    LVBLEConnectionManager.getInstance().bleDeviceBondService(gatt, false);
                }
            }, 1000);
        }

        /**
         * The timeout is cancelled and the manager destroyed before any branch runs. For the
         * device name that onBLEDeviceFound also singles out, statuses 8, 19, 22 and 133 call
         * connectDevice again and leave the bond receiver registered. Every other case unregisters
         * the receiver and reports onDisconnect(true, "").
         */
        @Override
        public void onBLEDeviceDisConnected(String address, int status) {
            Logger.d(logTag, String.format("disconnected %s", address));
            cancelTimeout();
            LVBLEConnectionManager.getInstance().destroy();
            if (remoteDevice.getName().equals("Diabeto")) {
                switch (status) {
                    case 8:
                    case 19:
                    case 22:
                    case 133:
                        // Reconnect for these GATT disconnect statuses
                        connectDevice();
                        break;
                    case 0:
                        unregisterBondReceiver();
                        disconnectListener.onDisconnect(true, "");
                        break;
                    default:
                        unregisterBondReceiver();
                        disconnectListener.onDisconnect(true, "");
                        break;
                }
            } else {
                unregisterBondReceiver();
                disconnectListener.onDisconnect(true, "");
            }
        }

        /**
         * Skips everything once searchStopped is set. The first device whose name passes the
         * checks stops the scan, so one search yields one device. Its address is stored for
         * connectDevice, and the three session flags are cleared; batteryRequested is not reset
         * here.
         */
        @Override
        public void onBLEDeviceFound(Context context, BluetoothDevice device) {
            if (!searchStopped) {
                if (device.getName() != null && (device.getName().equals("Diabeto") || device.getName().startsWith("OneTouch") ||
                        device.getName().startsWith("Contour"))) {
                    LVBLEConnectionManager.getInstance().stopScanning();
                    Logger.d(logTag, String.format("Found device %s", device.getAddress()));
                    PrefConfig.setValue(this.context, "BluetoothAddress", device.getAddress());
                    if (device.getName().equals("Diabeto")) {
                        // The MAC without colons becomes the last UUID group: for example,
                        // AA:BB:CC:DD:EE:FF gives the group AABBCCDDEEFF after the fixed prefix.
                        String mac = device.getAddress().replace(":", "");
                        PrefConfig.setValue(this.context, "ServiceUUID", "e8fbe0fc-a1e1-41fb-a41b-" + mac);
                    }
                    commandSent = false;
                    lineEndSent = false;
                    baudRateChanged = false;
                    cancelTimeout();
                    searchListener.onSearchComplete(true, "");

                }
            }


        }


        @Override
        public void onBLEDeviceOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        /**
         * On GATT_SUCCESS, rebuilds the characteristic fields by comparing each characteristic
         * UUID with the UUIDs stored in PrefConfig under DataCharUUID, BondCharUUID and
         * BaudCharUUID. Any other status changes nothing.
         */
        @Override
        public void onBLEDeviceOnServiceDiscovered(BluetoothGatt gatt, int status) {
            Logger.d(logTag, "service discovered done");

            if (status == BluetoothGatt.GATT_SUCCESS) {

                if (services != null && services.size() > 0) {
                    services.clear();
                }
                if (gatt != null) {
                    services = gatt.getServices();
                }

                for (BluetoothGattService service : services) {
                    final List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if (characteristic.getUuid().equals(UUID.fromString(PrefConfig.getValue(context, "DataCharUUID", "")))
                                || characteristic.getUuid().equals(UUID.fromString(PrefConfig.getValue(context, "BondCharUUID", "")))) {
                            // A characteristic that supports read, notify or indicate becomes rx,
                            // even if it also supports write without response. It becomes tx only
                            // when none of those three is set. When several characteristics match,
                            // the last one seen wins.
                            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0
                                    || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                                    || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                rxCharacteristic = characteristic;
                                Logger.d(logTag, "Rx char found");
                            } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                                txCharacteristic = characteristic;
                                // Sets the write type on the characteristic, so later writes to it
                                // through bleDeviceSendData go out without a response.
                                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                                Logger.d(logTag, "Tx char found");
                            }
                        } else if (characteristic.getUuid().equals(UUID.fromString(PrefConfig.getValue(context, "BaudCharUUID", "")))) {
                            // Follows the same rule as the data pair: a readable baud
                            // characteristic becomes baud rx, and only a non-readable one with
                            // write without response becomes baud tx.
                            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                                baudRxCharacteristic = characteristic;
                                Logger.d(logTag, "CtrRx char found");
                            } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                                baudTxCharacteristic = characteristic;
                                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                                Logger.d(logTag, "CtrTx char found");
                            }
                        }
                    }

                }
                // Notifications are enabled here only on rx; the baud rx characteristic is enabled
                // later, in onBLEDeviceBondContinue.
                if (rxCharacteristic != null) {
                    LVBLEConnectionManager.getInstance().bleDeviceNotify(rxCharacteristic);
                }
            }
        }

        @Override
        public void onBLEDeviceReceivedBaudRateChange(final byte[] data) {
            Logger.d(logTag, "inside onBLEDeviceReceivedBaudRateChange length is " + data.length);
            String receivedString = new String(data);

            Logger.d("BaudRateChange", receivedString);
            if (!baudRateChanged) {

                if (receivedString.equals("OK")) {
                    sendCommandToLVConnect("06");
                    timerForCorrectGlucometerSelected(maxConnectionTimeout);
                }
            }
        }

        /**
         * Each packet is hex-logged, handled by the first matching branch below, and then passed
         * to CollectorService.startAggregateAction. Bytes are signed, so the negative literals
         * mean high values: -0x10 is 0xF0, -0x01 is 0xFF, -0x02 is 0xFE, -0x08 is 0xF8 and -0x09
         * is 0xF7. Any exception is logged and ends the handling of that packet.
         */
        @Override
        public void onBLEDeviceReceivedData(final byte[] data) {
            try {
                Logger.d(logTag, "inside onBLEDeviceReceivedData length is " + data.length);
                Logger.d(logTag, LVCreativeCommons.bytesToHex(data));
                receivedLog.append(LVCreativeCommons.bytesToHex(data) + "\n");
                for (int i = 0; i < data.length; i++) {

                    // For the log only, 256 is added to each negative byte; for example, -16
                    // becomes 240 and is logged as f0.
                    if (data[i] < 0) {
                        int intValue = data[i] + 256;
                        String hex = Integer.toHexString(intValue);
                        Logger.d("byte value ---" + (i + 1), "" + Integer.parseInt(Integer.toHexString(data[i] + 256), 16) + " -- " + Integer.toHexString(data[i] + 256) + " --- " + Integer.parseInt(hex, 16) + " --- " + Integer.toBinaryString(Integer.parseInt(hex, 16)));
                    } else {
                        String hex = Integer.toHexString(data[i]);
                        Logger.d("byte value +++" + (i + 1), "" + (char) Integer.parseInt(Integer.toHexString(data[i]), 16) + " -- " + Integer.toHexString(data[i]) + " --- " + Integer.parseInt(hex, 16) + " --- " + Integer.toBinaryString(Integer.parseInt(hex, 16)));
                    }
                }
                // A lone 0x05 reports a successful connect and cancels the pending timer.
                if (data.length == 1 && data[0] == 0x05) {
                    connectListener.onConnect(true, "");
                    cancelTimeout();

                } else if (data.length == 1 && data[0] == -0x10) {
                    retryCount++;
                    if (retryCount > 1 && retryCount < 3) {
                        timerForCorrectGlucometerSelected(0);
                    } else if (retryCount == 1) {

                        Timer myTimer = new Timer();
                        myTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    if (retryCount == 1) {
                                        baudRateChanged = true;
                                        changeBaudRate("42523D3032", true);
                                    }
                                } catch (final Exception e) {
                                    Logger.e(logTag, "Exception", e);
                                }
                            }
                        }, 500);
                    }
                } else if (data.length == 1 && (data[0] == -0x01 || data[0] == -0x02 || data[0] == -0x09 || data[0] == -0x08)) {
                    Logger.d(logTag, "04 received");
                    timerForCorrectGlucometerSelected(0);
                } else if (data.length == 1 && (data[0] == 0x06)) {
                    timerForCorrectGlucometerSelected(maxConnectionTimeout);
                } else if (data.length > 2 && data[1] == -1 && data[2] == -1) {
                    if (batteryRequested) {
                        recordCountListener.getBatteryPercent(Integer.parseInt(Integer.toHexString(data[0]), 16));
                    }
                } else if ((data.length > 1 && data[0] == -1 && data[1] == -1) || (data.length > 1 && data[0] == -1 && data[1] == 0x05)) {
                    if (commandSent) {
                        shutDownMeter();
                    }
                } else if ((data.length > 1 && data[data.length - 1] == -1 && data[data.length - 2] == -1) || (data.length > 1 && data[data.length - 1] == 0x05 && data[data.length - 2] == -1)) {
                    if (commandSent) {
                        shutDownMeter();
                    }
                }
                // Runs for every packet, including the control bytes handled above.
                CollectorService.startAggregateAction(context, data);

                switch (commandCode) {
                    case "1":
                        // For code "1", a packet ending in 0x0A gets one 06 acknowledgement while
                        // the counts differ. lineEndSent then blocks more acknowledgements until
                        // onBLEDeviceFound clears it.
                        if (data[data.length - 1] == 0x0A && !lineEndSent) {
                            if (receivedRecordCount != totalRecordCount) {
                                sendCommandToLVConnect("06");
                                lineEndSent = true;
                            }

                        }
                        break;
                    case "2":
                        // For code "2", every packet ending in 0x45 0x4E 0x44 gets an 06 while the
                        // counts differ; there is no once-only flag on this path.
                        if (data[data.length - 1] == 0x44) {
                            if (data[data.length - 2] == 0x4E) {
                                if (data[data.length - 3] == 0x45) {
                                    Logger.d("ENDFound", "true");
                                    if (receivedRecordCount != totalRecordCount) {
                                        sendCommandToLVConnect("06");
                                    }
                                }
                            }
                        }
                        break;
                }

            } catch (final Exception e) {
                Logger.e(logTag, "Exception", e);
            }
        }

        /**
         * Waits 500 ms on the main looper, then calls requestVerioFlexInfo, which sleeps on that
         * same thread.
         */
        @Override
        public void onBLEDeviceServiceBonded(String address) {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.d(logTag, String.format("LVBLEConnectionManager bonded %s", address));
                    requestVerioFlexInfo();
                }
            }, 500);

        }

        @Override
        public void onBLEDeviceUpdateRssi(String address, int rssi) {
        }

        /**
         * Only BLEHostStateSearchStopped sets searchStopped. Idle, searching and powered off clear
         * it, and any other state leaves it unchanged.
         */
        @Override
        public void onBLEHostStateUpdate(BLEHostState connectState) {

            switch (connectState) {
                case BLEHostStateIdle:
                    searchStopped = false;
                    break;
                case BLEHostStateSearching:
                    searchStopped = false;
                    break;
                case BLEHostStateSearchStopped:
                    searchStopped = true;
                    break;
                case BLEHostStatePoweredOff:
                    searchStopped = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Works in two calls. The first call, with batteryRequested false, only sends the battery
         * byte and sets the flag. The next call sends the read command once: "0C" is sent as it
         * is, and any other code is parsed as a decimal byte and hex-encoded, so "2" becomes byte
         * 2. It then sets commandSent and clears batteryRequested.
         */
        public final void sendReadCommand() {
            if (!batteryRequested) {
                sendBatteryCommand();
                batteryRequested = true;
            } else {
                if (!commandSent) {
                    if (commandCode.equals("0C")) {
                        sendCommandToLVConnect("0C");
                    } else {
                        sendCommandToLVConnect(LVCreativeCommons.bytesToHex(new byte[]{Byte.valueOf(commandCode)}));
                        // For code "1", baudRateChanged is cleared before the baud write that runs
                        // 500 ms plus 1000 ms later, so the meter's "OK" reply to it makes
                        // onBLEDeviceReceivedBaudRateChange send 06.
                        if (commandCode.equalsIgnoreCase("1")) {
                            baudRateChanged = false;

                            Timer myTimer = new Timer();
                            myTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        changeBaudRate("42523D3031", false);

                                    } catch (final Exception e) {
                                    }
                                }
                            }, 500);
                        }
                    }
                    commandSent = true;
                    batteryRequested = false;
                }
            }
        }

        /**
         * Clears connectionResolved and starts the 25-second check before reading. If no total
         * arrives to resolve the read, the check disconnects the meter and reports a failed
         * selection.
         */
        public void readGlucometer() {
            connectionResolved = false;
            timerForCorrectGlucometerSelected(maxConnectionTimeout);
            if (commandCode.equals("BLE")) {
                bleDevice.readGlucometer();
            } else {
                sendReadCommand();
            }
        }

        /**
         * Only cancels the timer and does not restart the check, so no failure can be reported
         * after the records arrive.
         */
        @Override
        public void readGlucometerReadingsWithData(final Object objRecords) {
            cancelTimeout();
            readGlucometerListener.onReceiveRecords(true, "", objRecords);
        }

        /**
         * Each timestamp restarts the selection check with the full window.
         */
        @Override
        public void readGlucometerTimeStamp(final long time) {
            readGlucometerListener.onReceiveGlucoTimeStamp(true, "", time);
            Logger.d("readGlucometerTimeStamp", time + "");
            cancelTimeout();
            timerForCorrectGlucometerSelected(maxConnectionTimeout);
        }

        /**
         * Stores the count and reports it. For the string code, it reports the remainder instead:
         * for example, with a total of 120 and a count of 118, the listener gets 2. It then pushes
         * back the timer and requests readings at that same index.
         */
        @Override
        public void readReceivedNoOfRecords(final int noOfReceivedRecords) {
            receivedRecordCount = noOfReceivedRecords;
            if (commandCode.equals("OneTouch")) {
                recordCountListener.getReceivedCount(totalRecordCount - noOfReceivedRecords);
                Logger.d("readReceivedNoOfRecords", (totalRecordCount - noOfReceivedRecords) + "");
            } else {
                recordCountListener.getReceivedCount(noOfReceivedRecords);
                Logger.d("readReceivedNoOfRecords", noOfReceivedRecords + "");
            }
            cancelTimeout();
            timerForCorrectGlucometerSelected(maxConnectionTimeout);
            requestVerioFlexRecords(noOfReceivedRecords);
        }

        /**
         * Setting connectionResolved here stops the selection check from failing for the rest of
         * the read. The first request, after a 300 ms sleep on the calling thread, uses the total
         * as its index.
         */
        @Override
        public void readTotalNoOfRecordsReceived(final int totalNoOfRecords) {
            totalRecordCount = totalNoOfRecords;
            recordCountListener.getTotalCount(totalNoOfRecords);
            Logger.d("readTotalNoOfRecords", totalNoOfRecords + "");
            connectionResolved = true;
            cancelTimeout();
            timerForCorrectGlucometerSelected(maxConnectionTimeout);
            try {
                Thread.sleep(300);
                requestVerioFlexRecords(totalNoOfRecords);
            } catch (Exception e) {
            }
        }

        /**
         * Acts only for the string code. It requests readings at the index, sleeps 300 ms, sends
         * the dummy byte, then sleeps 50 ms. Each write is on its own timer with no delay, so
         * these sleeps on the caller's thread are what space the writes apart.
         */
        public final void requestVerioFlexRecords(final int currentIndex) {
            if (PrefConfig.getValue(context, "CommandCode", null).equals("OneTouch")) {
                try {
                    getVerioFlexReadings(currentIndex, 0);
                    Thread.sleep(300);
                    writeVerioFlexDummyByte(0);
                    Thread.sleep(50);
                } catch (Exception exception) {
                    Logger.e(logTag, "Exception", exception);
                }
            }

        }

        /**
         * Follows the same pattern: 500 ms, the date-time request, 300 ms, the dummy byte, 50 ms,
         * the count request, 300 ms, the dummy byte, 50 ms. That is about 1.2 seconds of blocking
         * on the main looper when called from onBLEDeviceServiceBonded.
         */
        public final void requestVerioFlexInfo() {
            if (PrefConfig.getValue(context, "CommandCode", null).equals("OneTouch")) {
                try {
                    Thread.sleep(500);
                    getVerioFlexDateTime(0);
                    Thread.sleep(300);
                    writeVerioFlexDummyByte(0);
                    Thread.sleep(50);
                    getVerioFlexNoOfReadings(0);

                    Thread.sleep(300);
                    writeVerioFlexDummyByte(0);
                    Thread.sleep(50);
                } catch (Exception exception) {
                    Logger.e(logTag, "Exception", exception);
                }
            }
        }

        /**
         * After 25 seconds, stops scanning and reports a failed search with the switched-on
         * message. Any later timer start or cancel replaces it. Exceptions in the task are
         * swallowed.
         */
        public final void startConnectTimeout() {
            synchronized (LVConnect.class) {
                cancelTimeout();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            LVBLEConnectionManager.getInstance().stopScanning();
                            searchListener.onSearchComplete(false, context.getResources().getString(R.string.error_lvconnect_switched_on));
                        } catch (final Exception e) {
                        }
                    }
                }, maxConnectionTimeout);
            }
        }

        /**
         * This timer shares the single static timeoutTimer with startConnectTimeout, so starting
         * either one cancels the other. A delay of 0 runs the check immediately on the timer
         * thread. It reports failure at most once per read, because it sets connectionResolved.
         */
        public void timerForCorrectGlucometerSelected(final int delay) {
            synchronized (LVConnect.class) {
                cancelTimeout();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!connectionResolved) {
                            disconnectMeter();
                            connectListener.onConnect(false, context.getResources().getString(R.string.error_correct_glucometer_selection));
                            connectionResolved = true;
                        }
                    }
                }, delay);
            }
        }

        public void searchDevice() {
            // commandCode is read again here from the stored preference, replacing the one the
            // connection was created with.
            commandCode = PrefConfig.getValue(context, "CommandCode", null);

            // Checks in this order: a code is set, location is on, BLE is supported, Bluetooth is
            // enabled. The first check that fails is reported through onSearchComplete(false, ...)
            // with its own message, and no scan starts.
            if (commandCode != null && commandCode.trim().length() != 0) {
                if (LVCreativeCommons.checkLocationOn(context)) {
                    if (LVCreativeCommons.isBLEcompatible(context)) {
                        if (LVCreativeCommons.isBluetoothEnabled(context)) {
                            startScan();
                        } else {
                            searchListener.onSearchComplete(false, context.getResources().getString(R.string.error_enable_bluetooth));
                        }
                    } else {
                        searchListener.onSearchComplete(false, context.getResources().getString(R.string.error_ble_not_supported));
                    }
                } else {
                    searchListener.onSearchComplete(false, context.getResources().getString(R.string.error_enable_location));
                }
            } else {
                searchListener.onSearchComplete(false, context.getResources().getString(R.string.error_select_glucometer));
            }
        }

        /**
         * Each call creates its own Timer and writes one second later. The hex string is turned
         * into bytes by hexStringToByteArray and written to txCharacteristic; a failed write is
         * only logged.
         */
        public void sendCommandToLVConnect(final String command) {        //send command

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {

                        LVBLEConnectionManager.getInstance().bleDeviceSendData(LVCreativeCommons.hexStringToByteArray(command), txCharacteristic);
                        Logger.d("CommandSent", command);
                    } catch (final Exception e) {
                        Logger.e(logTag, "Exception", e);
                    }
                }
            }, 1000);

        }

        /**
         * Per-code shutdown. Code "1" sends 06 after 1 s, the baud string 500 ms after that, and
         * then calls shutDownMeter, which adds another second. Code "2" only sends 06. The string
         * code disconnects at once and reports it. Every other code calls shutDownMeter.
         */
        public final void disconnectMeter() {
            try {
                if (commandCode.equalsIgnoreCase("1")) {
                    Timer myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // commandCode is checked again inside the timers because searchDevice
                            // can replace it while they wait.
                            if (commandCode.equalsIgnoreCase("1")) {
                                byte[] data = {06};
                                LVBLEConnectionManager.getInstance().bleDeviceSendData(data, txCharacteristic);
                                Logger.d("SentByte", "06");
                                Timer myTimer = new Timer();
                                myTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (commandCode.equalsIgnoreCase("1")) {
                                                LVBLEConnectionManager.getInstance().bleDeviceSendData(LVCreativeCommons.hexStringToByteArray("42523D3032"), baudTxCharacteristic);
                                                Logger.d("SentByte", "BR=02");
                                                baudRateChanged = true;
                                                shutDownMeter();
                                            }

                                        } catch (final Exception e) {
                                        }
                                    }
                                }, 500);
                            }

                        }
                    }, 1000);
                } else if (commandCode.equals("2")) {
                    sendCommandToLVConnect("06");
                } else if (commandCode.equals("OneTouch")) {
                    commandSent = false;
                    LVBLEConnectionManager.getInstance().bleDeviceDisconnect();
                    LVBLEConnectionManager.getInstance().destroy();
                    disconnectListener.onDisconnect(true, "");

                } else {
                    shutDownMeter();
                }
            } catch (Exception exception) {
                Logger.e(logTag, "Exception", exception);
            }
        }

        /**
         * Writes the single byte 0x15 on tx after 500 ms.
         */
        public void sendNack() {

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        byte[] data = {0x15};
                        LVBLEConnectionManager.getInstance().bleDeviceSendData(data, txCharacteristic);
                        Logger.d("SentByte", "15");
                    } catch (final Exception e) {
                        Logger.e(logTag, "Exception", e);
                    }
                }
            }, 500);

        }

        /**
         * Writes the single byte 0x10 on tx after 500 ms; sendReadCommand uses it as its first
         * step.
         */
        public void sendBatteryCommand() {

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        byte[] data = {0x10};
                        LVBLEConnectionManager.getInstance().bleDeviceSendData(data, txCharacteristic);
                        Logger.d("SentByte", "10");
                    } catch (final Exception e) {
                        Logger.e(logTag, "Exception", e);
                    }
                }
            }, 500);

        }

        /**
         * After one second: clears commandSent, writes 0x09, disconnects, destroys the manager and
         * reports onDisconnect(true, ""). Exceptions are swallowed, so if the write throws, the
         * listener is not told.
         */
        public void shutDownMeter() {
            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        commandSent = false;
                        byte[] data = {0x09};
                        LVBLEConnectionManager.getInstance().bleDeviceSendData(data, txCharacteristic);
                        Logger.d("SentByte", "09");
                        LVBLEConnectionManager.getInstance().bleDeviceDisconnect();
                        LVBLEConnectionManager.getInstance().destroy();
                        disconnectListener.onDisconnect(true, "");
                    } catch (final Exception e) {
                    }
                }
            }, 1000);
        }

        /**
         * Writes the hex-decoded rate string to the baud tx characteristic after one second. Its
         * callers are the first-retry path and sendReadCommand for code "1".
         */
        public void changeBaudRate(final String baudRate, boolean isDefaultRate) {

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        LVBLEConnectionManager.getInstance().bleDeviceSendData(LVCreativeCommons.hexStringToByteArray(baudRate), baudTxCharacteristic);
                        Logger.d("CommandSent", baudRate);
                    } catch (final Exception e) {
                        Logger.e(logTag, "Exception", e);
                    }
                }
            }, 1000);

        }

        /**
         * Writes the single byte 0x81 on tx after the delay and records it in receivedLog. The
         * requestVerioFlex methods send it after each request frame.
         */
        public void writeVerioFlexDummyByte(final int delay) {
            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        byte[] bytes = {(byte) 0x81};
                        String test = new String(bytes);

                        LVBLEConnectionManager.getInstance().bleDeviceSendData(bytes, txCharacteristic);
                        Logger.d("SentByte", test);
                        receivedLog.append("Sent " + LVCreativeCommons.bytesToHex(bytes) + "\n");
                    } catch (final Exception exception) {
                        Logger.e(logTag, "Exception", exception);
                    }
                }
            }, delay);

        }

        /**
         * Writes the same fixed frame on each call after the delay and records it in hex in
         * receivedLog.
         */
        public void getVerioFlexDateTime(final int delay) {
            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        byte[] bytes = {(byte) 0x01, (byte) 0x02, (byte) 0x09, (byte) 0x00, (byte) 0x04, (byte) 0x20, (byte) 0x02, (byte) 0x03, (byte) 0xF9, (byte) 0xC3};
                        String test = new String(bytes);

                        LVBLEConnectionManager.getInstance().bleDeviceSendData(bytes, txCharacteristic);
                        Log.d("SentByte", test);
                        receivedLog.append("Sent " + LVCreativeCommons.bytesToHex(bytes) + "\n");
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }, delay);
        }

        /**
         * Writes its own fixed frame the same way, after the delay and with a receivedLog entry.
         */
        public void getVerioFlexNoOfReadings(final int delay) {

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        byte[] bytes = {(byte) 0x01, (byte) 0x02, (byte) 0x0A, (byte) 0x00, (byte) 0x03, (byte) 0x0A, (byte) 0x02, (byte) 0x06, (byte) 0x03, (byte) 0x0A, (byte) 0x3F};
                        String test = new String(bytes);

                        LVBLEConnectionManager.getInstance().bleDeviceSendData(bytes, txCharacteristic);
                        Logger.d("SentByte", test);
                        receivedLog.append("Sent " + LVCreativeCommons.bytesToHex(bytes) + "\n");
                    } catch (final Exception e) {
                        Logger.e(logTag, "Exception", e);
                    }
                }
            }, delay);

        }

        /**
         * Builds the request from the index as four hex digits, low byte first. For example, 300
         * formats as "012C", giving 0x2C and then 0x01. CRC16CCITT is computed over the frame
         * without the leading 0x01, and its low byte is appended first, then its high byte.
         */
        public void getVerioFlexReadings(final int currentIndex, final int delay) {

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        String requestResponsePayload = String.format("%04X", currentIndex).substring(2, 4);
                        String dataIdentifier = String.format("%04X", currentIndex).substring(0, 2);

                        byte[] bytesWithoutCRC = {(byte) 0x02, (byte) 0x0A, (byte) 0x00, (byte) 0x03, (byte) 0xB3, (byte) Integer.parseInt(requestResponsePayload, 16), (byte) Integer.parseInt(dataIdentifier, 16), (byte) 0x03};

                        Logger.d("Hex CRC ", Integer.toHexString(LVCreativeCommons.CRC16CCITT(bytesWithoutCRC)));

                        byte[] bytes = {(byte) 0x01, (byte) 0x02, (byte) 0x0A, (byte) 0x00, (byte) 0x03, (byte) 0xB3, (byte) Integer.parseInt(requestResponsePayload, 16), (byte) Integer.parseInt(dataIdentifier, 16), (byte) 0x03, (byte) (LVCreativeCommons.CRC16CCITT(bytesWithoutCRC) & 0xff), (byte) (LVCreativeCommons.CRC16CCITT(bytesWithoutCRC) >> 8 & 0xff)
                        };
                        String test = new String(bytes);

                        LVBLEConnectionManager.getInstance().bleDeviceSendData(bytes, txCharacteristic);
                        Logger.d("SentByte", test);
                        receivedLog.append("Sent " + LVCreativeCommons.bytesToHex(bytes) + "\n");
                    } catch (final Exception e) {
                        Logger.e(logTag, "Exception", e);
                    }
                }
            }, delay);

        }
    }

}

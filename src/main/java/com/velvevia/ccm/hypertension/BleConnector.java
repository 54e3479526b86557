/*
 * Runs the Bluetooth LE session with a blood pressure meter as a singleton that receives
 * LVBLEConnectionManager callbacks. A scan from initStartScan reports a device to
 * onBLEDeviceFound, which connects once. The connected callback saves the meter address and, a
 * second later, asks the manager to bond the GATT services. Successful service discovery marks the
 * state connected and schedules a time write. That write's success turns on notifications for the
 * measurement characteristic, and each notified value is parsed, checked, saved on a background
 * coroutine and reported. Progress is kept in the shared connectState field and announced as
 * BleConnectEvent posts on the EventBus.
 */
package com.velvevia.ccm.hypertension;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.core.Conf;
import com.velvevia.ccm.db.entity.BPReading;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.hypertension.state.BleConnectState;
import com.velvevia.ccm.livedatabus.EventName;
import com.velvevia.ccm.livedatabus.EventType;
import com.velvevia.ccm.lvconnect.blelib.LVBLEConnectionManager;
import com.velvevia.ccm.lvconnect.blelib.LVBLEManagerCallBacks;
import com.velvevia.ccm.repository.BPRepository;
import com.velvevia.events.BleConnectEvent;
import com.velvevia.lvmobilitycommons.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.joda.time.DateTime;

/**
 * Class responsible to connect to the BP device
 */
public class BleConnector implements LVBLEManagerCallBacks {
    /**
     * Written by connect, destroy and the GATT callbacks, and read through the isGatt helpers to
     * decide whether a new connection may start.
     */
    public BleConnectState connectState = BleConnectState.STATE_IDLE;

    public final String TAG = BleConnector.class.getName();

    public static BleConnector instance;

    /**
     * Limits onBLEDeviceFound to one connection per scan. Only initStartScan clears it, and it is
     * set even when that callback then declines to connect.
     */
    public boolean connectAttempted = false;

    /**
     * get Singleton instance
     *
     * @return instance
     */
    public static BleConnector getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (BleConnector.class) {
                if (instance == null) {
                    instance = new BleConnector();
                }
            }
        }
        return instance;
    }

    /**
     * connect device
     *
     * @param context context
     * @param device  ble device
     */
    public synchronized boolean connect(Context context, BluetoothDevice device, BluetoothAdapter adapter, boolean autoConnect, boolean tryNewConnection) {

        Logger.d(TAG, "trying to connect device" +
                ", current thread = " + Thread.currentThread().getName() +
                ", current connect state = " + connectState.name());


        // A null state skips this shortcut. IDLE, FAILURE and DISCONNECTED also fall through, so a
        // retry can start.
        if (!tryNewConnection && connectState != null && !isGattIdle() && !isGattConnectFailure() && !isGattDisconnected()) {
            // The state here is something else, such as CONNECTING or CONNECTED, so the current
            // connection is kept and reported as started.
            return true;
        }
        if (device == null || context == null) {
            return false;
        }

        // Without the runtime Bluetooth permissions the call fails before any existing connection
        // is torn down.
        if (!ContextExtensionsKt.bluetoothPermissionsGranted(context)) {
            return false;
        }
        // An unbonded device gets a discovery start-and-cancel on the adapter before connecting; a
        // bonded one skips it.
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            restartDiscovery(adapter);
        }

        // Tears down the earlier GATT through the manager and resets the state to IDLE before the
        // manager is initialized again with this object as its callback.
        destroy();

        LVBLEConnectionManager.getInstance().initialize(context, this, false);

        LVBLEConnectionManager.getInstance().bleDeviceConnect(device, autoConnect);

        EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.STARTED));
        // The state becomes CONNECTING only after STARTED is posted. From here a disconnect
        // callback turns it into FAILURE, and service discovery turns it into CONNECTED or
        // FAILURE.
        connectState = BleConnectState.STATE_CONNECTING;

        return true;
    }


    /**
     * destroy GATT instance
     *
     * @return boolean
     */
    public boolean destroy() {
        // The reset comes first, so the state is IDLE even when the manager's destroy returns
        // false; that result is what this method returns.
        connectState = BleConnectState.STATE_IDLE;

        LVBLEConnectionManager.getInstance().bleDeviceDisconnect();

        return LVBLEConnectionManager.getInstance().destroy();
    }

    /**
     * discover BLE services
     *
     * @param device BLE device
     */
    public void discoverServices(BluetoothDevice device) {
        // The address is saved before the GATT check, so it is stored even when there is no GATT
        // and the bond step is skipped.
        BPSettings.getInstance().saveMeterAddress(device.getAddress());

        BluetoothGatt gatt = LVBLEConnectionManager.getInstance().getBleGattInstance();
        if(gatt == null){
            return;
        }

        // Runs one second later on the main thread with the GATT captured now, so a GATT replaced
        // in the meantime is not picked up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gatt != null) {
                    LVBLEConnectionManager.getInstance().bleDeviceBondService(gatt, true);
                }
            }
        }, 1000L);
    }

    /**
     * Send the current date and time to the device after a short delay
     */
    public final void scheduleTimeSync() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DateTime currentTime = new DateTime();

                // The year goes out low byte first, then high byte, so a year value of 0x0102 is
                // sent as 0x02, 0x01. This matches the UINT16 read in
                // BloodPressureMeasurement.readTimestamp. Month through second take one byte each,
                // 7 bytes in all.
                byte year1 = (byte) (currentTime.getYear() & 0xFF);
                byte year2 = (byte) (currentTime.getYear() >> 8);
                byte month = (byte) (currentTime.getMonthOfYear());
                byte date = (byte) (currentTime.getDayOfMonth());
                byte hours = (byte) (currentTime.getHourOfDay());
                byte minutes = (byte) (currentTime.getMinuteOfHour());
                byte seconds = (byte) (currentTime.getSecondOfMinute());

                byte currentTime_bytes[] = {year1, year2, month, date, hours, minutes, seconds};
                // The success callback for this write, onBLEDeviceOnCharacteristicWrite, is what
                // turns on measurement notifications.
                LVBLEConnectionManager.getInstance().bleDeviceSendData(currentTime_bytes, GattUUID.BloodPressureService, GattUUID.DateTimeCharacteristic);

            }
        }, 1000L);
    }

    /**
     * Start scanning for BLE devices offering the given services
     *
     * @param context   Context
     * @param adapter   BluetoothAdapter
     * @param serviceID UUID
     */
    public void initStartScan(Context context, BluetoothAdapter adapter, UUID[] serviceID) {

        // Clearing the flag lets the first device this scan reports start a connection.
        connectAttempted = false;
        LVBLEConnectionManager.getInstance().initialize(context, this, false);
        LVBLEConnectionManager.getInstance().startScanning(adapter, serviceID);
    }

    /**
     * Restart bluetooth discovery
     *
     * @param mAdapter bluetooth adapter
     */
    public final void restartDiscovery(BluetoothAdapter mAdapter) {
        if (mAdapter != null) {
            // Discovery is started and at once cancelled, so none stays running; a null adapter
            // does nothing.
            mAdapter.startDiscovery();
            mAdapter.cancelDiscovery();
        }
    }

    /**
     * get bluetooth Adapter
     *
     * @param context Context
     * @return BluetoothAdapter
     */
    public final BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothAdapter adapter = null;
        // Returns null when the system has no Bluetooth service.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            adapter = bluetoothManager.getAdapter();
        }
        return adapter;
    }

    @Override
    public void onBLEHostStateUpdate(LVBLEManagerCallBacks.BLEHostState bleHostState) {

    }

    @Override
    public void onBLEDeviceFound(Context mContext, BluetoothDevice bluetoothDevice) {
        // Scanning stops on every reported device, including any that arrive after the first.
        LVBLEConnectionManager.getInstance().stopScanning();
        if (!connectAttempted) {
            Logger.d(TAG, "start a new connection");
            connectAttempted = true;
            // The flag is already set at this point, so later devices in this scan won't retry
            // even though no connection was started here.
            if (isGattConnecting() || isGattConnected()) {
                Logger.d(TAG, "do not start a new gatt");
                return;
            }

            // Passing true for tryNewConnection skips connect's state shortcut. It goes straight
            // to the null and permission checks and then rebuilds the GATT, and autoConnect true
            // is handed on to the manager.
            connect(mContext, bluetoothDevice, getBluetoothAdapter(mContext), true, true);
        } else {
            Logger.d(TAG, "connecting, do not start a new connection");
        }

    }

    @Override
    public void onBLEDeviceConnected(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice) {
        discoverServices(bluetoothDevice);
    }

    @Override
    public void onBLEDeviceBondContinue() {

    }

    @Override
    public void onBLEDeviceServiceBonded(String address) {

    }

    @Override
    public void onBLEDeviceOnServiceDiscovered(BluetoothGatt bluetoothGatt, int status) {
        Logger.d(TAG, "BluetoothGattCallback : onServicesDiscovered" +
                "\nstatus = " + status +
                "\ncurrentThread = " + Thread.currentThread().getName()
        );
        // Only a successful discovery counts as connected, and the time sync it schedules starts
        // the rest of the sequence.
        if (status == BluetoothGatt.GATT_SUCCESS) {

            connectState = BleConnectState.STATE_CONNECTED;
            EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.CONNECTED));
            scheduleTimeSync();

        } else {
            connectState = BleConnectState.STATE_FAILURE;
            EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.FAILED));

        }

    }

    @Override
    public void onBLEDeviceOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Logger.d(TAG, "BluetoothGattCallback : onCharacteristicWrite \ngattStatus = " + status +
                "\ncurrentThread = " + Thread.currentThread().getName());
        if (status == BluetoothGatt.GATT_SUCCESS) {

            // UUIDs are compared as strings. A successful write to any other characteristic does
            // nothing, while a failed write to any characteristic marks the session failed.
            if (characteristic != null && GattUUID.DateTimeCharacteristic.toString().equals(characteristic.getUuid().toString())) {
                EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.TIMESYNCED));
                LVBLEConnectionManager.getInstance().bleDeviceNotify(GattUUID.BloodPressureService, GattUUID.BloodPressureMeasurementCharacteristic);
            }

        } else {
            connectState = BleConnectState.STATE_FAILURE;
            EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.FAILED));

        }
    }

    @Override
    public void onBLEDeviceCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        Logger.d(TAG, "BluetoothGattCallback : onCharacteristicChanged " +
                "\ncurrentThread = " + Thread.currentThread().getName()
        );
        BPReading reading = BloodPressureMeasurement.readCharacteristic(characteristic);

        // A reading with no time is rejected with ERROR and not saved. This happens when the
        // timestamp flag is clear or the meter's year, month or day is zero.
        if (reading == null || reading.readingTime == null) {
            Logger.d(TAG, "reading is invalid");
            EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.ERROR));
            return;
        }
        // A systolic value above the allowed maximum is treated as an error.
        if (reading.systolic > Conf.MAX_BP_VALUE_ALLOWED) {
            EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.ERROR));
            return;
        } else {
            // COMPLETED is posted before the device address is set and before the save, which runs
            // asynchronously, so listeners can't assume the reading is stored yet.
            EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.COMPLETED));
        }

        reading.deviceMacAddr = gatt.getDevice().getAddress();
        saveReading(reading);

        AnalyticsHelper.getInstance().trackEvent(EventsHelper.EventNames.bpCheckCompleted.getEventName(), null);

    }

    /**
     * persist reading data
     *
     * @param reading reading
     */
    public final void saveReading(BPReading reading) {
        // Launches on GlobalScope with the IO dispatcher, so the method returns at once and the
        // insert is not tied to any screen's lifecycle. The lambda passes the coroutine's
        // continuation to insertReading so the repository's suspending insert runs inside that
        // coroutine.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, ((coroutineScope, continuation) -> insertReading(reading, coroutineScope, continuation)));
    }

    public static Object insertReading(BPReading reading, CoroutineScope coroutineScope,
                                       Continuation continuation) {
        // A new repository is built for each reading.
        BPRepository repository = new BPRepository();
        return repository.insertBPReading(reading, continuation);
    }

    @Override
    public void onBLEDeviceDisConnected(String address, int gattStatus) {

        // A null GATT means there is no current connection to update, so the state is left as it
        // is.
        if (LVBLEConnectionManager.getInstance().getBleGattInstance() == null) {
            Logger.d(TAG, "previous gatt has been closed");
        } else {
            Logger.d(TAG, "gattStatus: " + gattStatus + " mConnectState: " + connectState);
            // A drop while CONNECTING is a failed attempt and is reported. A drop while CONNECTED
            // only changes the state, with no event, and other states stay unchanged.
            if (isGattConnecting()) {
                connectState = BleConnectState.STATE_FAILURE;
                EventBus.getDefault().post(new BleConnectEvent(BleConnectEvent.Status.FAILED));

            } else if (isGattConnected()) {
                connectState = BleConnectState.STATE_DISCONNECTED;
            }

            // Status 0 or 19 posts SUCCESS on the BLESyncEvent channel, whatever state change
            // happened above; other statuses post nothing there.
            if (gattStatus == 19 || gattStatus == 0) {
                LiveEventBus
                        .get(EventName.BLESyncEvent.getName(), EventType.class)
                        .post(EventType.SUCCESS);
            }
        }
    }

    @Override
    public void onBLEDeviceReceivedData(byte[] bytes) {

    }

    @Override
    public void onBLEDeviceReceivedBaudRateChange(byte[] bytes) {

    }

    @Override
    public void onBLEDeviceUpdateRssi(String address, int rssi) {

    }


    /**
     * check GATT service failure
     *
     * @return boolean
     */
    public boolean isGattConnectFailure() {
        // Each isGatt helper compares connectState with one value and is false when the state is
        // null.
        return connectState != null && connectState == BleConnectState.STATE_FAILURE;
    }

    /**
     * check GATT service connection
     *
     * @return boolean
     */
    public boolean isGattConnected() {
        return connectState != null && connectState == BleConnectState.STATE_CONNECTED;
    }

    /**
     * check GATT service is connecting
     *
     * @return boolean
     */
    public boolean isGattConnecting() {
        return connectState != null && connectState == BleConnectState.STATE_CONNECTING;
    }

    /**
     * check GATT service is disconnected
     *
     * @return boolean
     */
    public boolean isGattDisconnected() {
        return connectState != null && connectState == BleConnectState.STATE_DISCONNECTED;
    }

    /**
     * check GATT service is idle
     *
     * @return boolean
     */
    public boolean isGattIdle() {
        return connectState != null && connectState == BleConnectState.STATE_IDLE;
    }

}

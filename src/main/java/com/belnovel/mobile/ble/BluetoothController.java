package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException;
import com.belnovel.common.ByteUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.BelnovelMobile;
import com.belnovel.mobile.auth.PackageAccess;
import com.belnovel.mobile.auth.PackageAccessException;
import com.belnovel.mobile.record.Record;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * An abstract class for performing read and pair operations on Bluetooth Peripherals
 */
public abstract class BluetoothController implements BluetoothOperationDriver, BluetoothConnection, BluetoothConnectionListener {
    private static final String MANUFACTURER_NAME_UUID = "2A29";
    private static final String MODEL_NUMBER_UUID = "2A24";
    private static final String SERIAL_NUMBER_UUID = "2A25";
    private static final String HARDWARE_REVISION_UUID = "2A27";
    private static final String FIRMWARE_REVISION_UUID = "2A26";
    private static final String SOFTWARE_REVISION_UUID = "2A28";
    private static final String SYSTEM_ID_UUID = "2A23";
    private static final String IEEE_CERTIFICATION_UUID = "2A2A";
    private static final String CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR = "2902";
    private static final String SIG_CURRENT_TIME_CHARACTERISTIC_UUID = "2A2B";
    private static final String SIG_DATE_TIME_CHARACTERISTIC_UUID = "2A08";

    private static final int GATT_INTERNAL_ERROR = 0x085;
    /**
     * Connection timeout used by the two-argument connectRxGatt.
     */
    private static final int BLE_TIMEOUT_SECONDS = 30;
    public final List<Record> records = new ArrayList<>();
    public int delayBeforeCallingConnectGatt = 100;
    /**
     * Delay in milliseconds before services are discovered.
     */
    public int delayBeforeCallingDiscoverSevicesInMs = 0;
    /**
     * Delay in milliseconds applied after services are discovered.
     */
    public int delayAfterDiscoverServicesMs = 0;
    public int numberOfGattConnectRetriesAllowed = 1;
    /**
     * BLE Client used by this controller
     */
    public RxBleClient client;
    /**
     * The {@link RxBleDevice} that will be used in this bluetooth operation
     */
    public final RxBleDevice bluetoothDevice;
    /**
     * The {@link BluetoothPeripheral} for this bluetooth device
     */
    public final BluetoothPeripheral bluetoothPeripheral;
    /**
     * A handler bound to the main looper
     */
    public Handler mHandler;
    /**
     * Timeout callback that is removed from {@link #mHandler} on cleanup.
     */
    private Runnable operationTimeout = null;
    private ControllerState state = BluetoothController.ControllerState.INACTIVE;
    public final CompositeDisposable clientSubscriptions = new CompositeDisposable();
    /**
     * The {@link BluetoothOperationListener} that will return the data associated with this operation
     */
    public BluetoothOperationListener bluetoothOperationListener;

    private final PublishSubject<RxBleConnection> disconnectSubject = PublishSubject.create();

    /**
     * Create a bluetooth controller
     *
     * @param device        the Rx BluetoothDevice used for the bluetooth operations
     * @param btPeripheral  the {@link BluetoothPeripheral} that will be scanned for
     */
    public BluetoothController(RxBleDevice device, BluetoothPeripheral btPeripheral) {
        this(BelnovelBluetoothInitializer.rxBluetoothModule.getClient(), device, btPeripheral);
    }

    /**
     * Create a bluetooth controller with the given client
     *
     * @param rxClient       the Rx Client that will be used
     * @param device        the Rx BluetoothDevice used for the bluetooth operations
     * @param btPeripheral  the {@link BluetoothPeripheral} that will be scanned for
     */
    public BluetoothController(RxBleClient rxClient, RxBleDevice device, BluetoothPeripheral btPeripheral) {
        client = rxClient;
        bluetoothDevice = device;
        bluetoothPeripheral = btPeripheral;
        // The handler is always bound to the main looper, whichever thread constructs the
        // controller.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Checks whether the SIG current time characteristic can be written
     *
     * @param services the discovered services
     * @return true if a writable current time characteristic exists
     */
    public static Boolean canWriteSIGCurrentTime(RxBleDeviceServices services) {
        for (BluetoothGattService service : services.getBluetoothGattServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                // Only PROPERTY_WRITE counts. A characteristic that allows only
                // write-without-response is reported as not writable. This method never returns
                // null.
                if (CompatBluetoothUuid.getUUIDfrom16BitCode(SIG_CURRENT_TIME_CHARACTERISTIC_UUID).equals(characteristic.getUuid())
                        && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Checks whether the SIG date time characteristic can be written
     *
     * @param services the discovered services
     * @return true if a writable date time characteristic exists
     */
    public static Boolean canWriteSIGDateTime(RxBleDeviceServices services) {
        for (BluetoothGattService service : services.getBluetoothGattServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                // Same rule as canWriteSIGCurrentTime: only PROPERTY_WRITE counts.
                if (CompatBluetoothUuid.getUUIDfrom16BitCode(SIG_DATE_TIME_CHARACTERISTIC_UUID).equals(characteristic.getUuid())
                        && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Connect to an RxGatt client
     *
     * @param rxDevice      the Rx Bluetooth device
     * @param autoConnect   true to keep connecting
     *
     * @return Observable of connection state
     */
    public static Observable<RxBleConnection> connectRxGatt(RxBleDevice rxDevice, boolean autoConnect) {
       // Uses BLE_TIMEOUT_SECONDS, which is 30 seconds.
       return connectRxGatt(rxDevice, autoConnect, BLE_TIMEOUT_SECONDS);
    }

    /**
     * Connect to an RxGatt client
     *
     * @param rxDevice      the Rx Bluetooth device
     * @param autoConnect   true to keep connecting
     * @param secondsTimeout the amount of seconds to time out after
     *
     * @return              Observable of connection state
     */
    public static Observable<RxBleConnection> connectRxGatt(RxBleDevice rxDevice, boolean autoConnect, int secondsTimeout) {
        return rxDevice.establishConnection(autoConnect, new Timeout(secondsTimeout, TimeUnit.SECONDS))
                .onErrorResumeNext(throwable -> {
                    if(throwable instanceof BleDisconnectedException) {
                        BleDisconnectedException disconnectedException = (BleDisconnectedException)throwable;
                        if(disconnectedException.state == GATT_INTERNAL_ERROR) {
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.ConnectionFailure, BluetoothError.ConnectionFailure.getMessage(), throwable));
                        } else if(disconnectedException.state == -1) {
                            // unknown disconnect state is treated as bluetooth being turned off
                            return Observable.error(new BelnovelBluetoothException(BluetoothError.BluetoothTurnedOff, BluetoothError.BluetoothTurnedOff.getMessage(), disconnectedException));
                        } else {
                            // After a connection, swallowing the disconnect means belnovelConnectGatt
                            // calls neither onGattConnected nor handleThrowable, so the operation only
                            // ends through the disconnect watcher or a cancel. Before any connection,
                            // switchIfEmpty below reports a ConnectionFailure.
                            return Observable.empty();
                        }
                    } else if(throwable instanceof BleGattCallbackTimeoutException) {
                        return Observable.error(new BelnovelBluetoothException(BluetoothError.ConnectionTimeout, BluetoothError.ConnectionTimeout.getMessage(), throwable));
                    } else {
                        return Observable.error(new BelnovelBluetoothException(BluetoothError.ConnectionFailure, BluetoothError.ConnectionFailure.getMessage(), throwable));
                    }
                })
                .switchIfEmpty(Observable.<RxBleConnection>error(new BelnovelBluetoothException(BluetoothError.ConnectionFailure)));
    }

    /**
     * Compares a full 36-character UUID string with either a 4-character 16-bit code or another
     * 36-character string, ignoring case. For example, "00002a29-0000-1000-8000-00805f9b34fb"
     * against "2A29" compares characters 4 to 7, "2a29", and returns true. Any other length of
     * uuidString returns false. A null uuidString, or a nameBase16Bit shorter than 8 characters,
     * throws.
     */
    public static boolean compareUuid(String nameBase16Bit, String uuidString) {
        switch (uuidString.length()) {
            case 4:
                String base16BitString = nameBase16Bit.substring(4, 8);
                return base16BitString.equalsIgnoreCase(uuidString);
            case 36:
                return nameBase16Bit.equalsIgnoreCase(uuidString);
            default:
                return false;
        }
    }

    /**
     * Writes current time to the SIG current time characteristic.
     *
     * @param rxConnection the rx connection
     */
    public static Single<byte[]> writeSIGCurrentTime(RxBleConnection rxConnection) {
        // Writes the current time taken when this method is called, not when the Single is
        // subscribed.
        return rxConnection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(SIG_CURRENT_TIME_CHARACTERISTIC_UUID), BLEStandard.CurrentTimeService.getCurrentTime());
    }

    public static Single<byte[]> writeSIGDateTime(RxBleConnection rxConnection, Date date) {
        return rxConnection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(SIG_DATE_TIME_CHARACTERISTIC_UUID), BLEStandard.DateTime.get(date));
    }


    public static Single<BluetoothGattCharacteristic> findRxCharacteristic(RxBleConnection rxGatt, UUID uuid) {
        return rxGatt.getCharacteristic(uuid);
    }

    public static Observable<byte[]> setupCharacteristic(RxBleConnection rxGatt, UUID uuid) {
        return rxGatt.getCharacteristic(uuid).flatMapObservable(characteristic -> setupCharacteristic(rxGatt, characteristic));
    }

    /**
     * Subscribes by capability in a fixed priority: notify, then indicate, then read. Notify and
     * indicate keep emitting until disposed, while read emits once and completes. A characteristic
     * with none of these properties errors immediately.
     */
    public static Observable<byte[]> setupCharacteristic(RxBleConnection rxGatt, BluetoothGattCharacteristic characteristic) {
        int characteristicProperties = characteristic.getProperties();
        if ((characteristicProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            return rxGatt.setupNotification(characteristic, NotificationSetupMode
                    .QUICK_SETUP)
                    .flatMap(observable -> observable);
        } else if ((characteristicProperties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            return rxGatt.setupIndication(characteristic, NotificationSetupMode.QUICK_SETUP)
                    .flatMap(observable -> observable);
        } else if ((characteristicProperties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            // A read is wrapped as an Observable so that all three branches share one return type.
            return rxGatt.readCharacteristic(characteristic).toObservable();
        } else
            return Observable.error(new Throwable("Characteristic does not have valid properties"));
    }

    public static Observable<Observable<byte[]>> setupRxIndicationCompat(RxBleConnection rxConnection, UUID uuid) {
        return findRxCharacteristic(rxConnection, uuid).flatMapObservable(characteristic -> setupRxIndicationCompat(rxConnection, characteristic));
    }

    public static Observable<Observable<byte[]>> setupRxIndicationCompat(RxBleConnection rxConnection, BluetoothGattCharacteristic characteristic) {
        // COMPAT mode does not write the client characteristic configuration descriptor itself, so
        // it is written here by hand. The write is subscribed 500 ms after the inner observable
        // and merged into it, so a failed descriptor write surfaces as an error on the value
        // stream.
        return rxConnection.setupIndication(characteristic, NotificationSetupMode.COMPAT)
                .map(observable -> observable.mergeWith(writeRxDescriptor(rxConnection, characteristic.getDescriptor(CompatBluetoothUuid.getUUIDfromString(BluetoothController.CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR)),
                        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE).delaySubscription(500, TimeUnit.MILLISECONDS)));
    }

    public static Observable<Observable<byte[]>> setupRxNotificationCompat(@NonNull RxBleConnection rxConnection, @NonNull UUID uuid) {
        // Same as setupRxIndicationCompat but enables notifications. The descriptor write is
        // likewise delayed 500 ms and merged into the emitted value stream.
        return findRxCharacteristic(rxConnection, uuid).flatMapObservable(characteristic ->
                        rxConnection.setupNotification(characteristic, NotificationSetupMode.COMPAT)
                        .map(observable -> observable.mergeWith(writeRxDescriptor(rxConnection, characteristic.getDescriptor(CompatBluetoothUuid.getUUIDfromString(BluetoothController.CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR)),
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE).delaySubscription(500, TimeUnit.MILLISECONDS))));
    }

    public static Completable writeRxDescriptor(RxBleConnection rxGatt, BluetoothGattDescriptor descriptor, byte[] state) {
        return rxGatt.writeDescriptor(descriptor, state).doOnComplete(() -> {
            BelnovelLog.i("On Descriptor Write " + descriptor.getUuid().toString());
            BelnovelLog.d(state);
        });
    }

    /*
     * Reads a string from Characteristic UUID string
     */
    public static Single<String> readStringFromRxCharacteristic(RxBleConnection rxGatt, String uuidString) {
        return rxGatt.readCharacteristic(CompatBluetoothUuid.getUUIDfromString(uuidString)).map(ByteUtil::bytesToString);
    }

    private void removeOperationTimeout() {
        mHandler.removeCallbacks(operationTimeout);
        operationTimeout = null;
    }

    /**
     * Determines whether this specific device requires the use of a pin when pairing
     *
     * @return true for Sony devices on Android 5.1 and LGE devices on Android 5.1.1, otherwise false
     */
    public boolean requiresPin() {
        final String manufacturer = Build.MANUFACTURER;
        // The release string must match exactly, so "5.1" and "5.1.1" are matched literally and a
        // release like "5.1.0" does not qualify.
        return (manufacturer.equalsIgnoreCase("SONY") && Build.VERSION.RELEASE.equals("5.1")) ||
                (manufacturer.equalsIgnoreCase("LGE") && Build.VERSION.RELEASE.equals("5.1.1"));
    }

    public boolean existsInBondedList(RxBleDevice peripheral) {
        return client.getBondedDevices().contains(peripheral);
    }

    public RxBleDevice getFromBondedList() {
        // Returns the first bonded device whose name matches the peripheral pattern, or null if
        // none does.
        for (RxBleDevice device : client.getBondedDevices()) {
            if (isCorrectName(device.getName())) {
                return device;
            }
        }
        return null;
    }

    public boolean isCorrectName(String deviceName) {
        return getBluetoothPeripheral().matchesRegexPattern(deviceName);
    }

    public boolean isCorrectPeripheral(PeripheralScanResult result) {
        String deviceName = result.getScanRecord().getDeviceName();
        return isCorrectName(deviceName);
    }

    @Override
    @NonNull
    public RxBleDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
    @Override
    @NonNull
    public BluetoothPeripheral getBluetoothPeripheral() {
        return bluetoothPeripheral;
    }
    /**
     * State access is synchronized because callbacks may run on threads other than the caller's.
     */
    public synchronized BluetoothController.ControllerState getState() {
        return state;
    }
    @Override
    public boolean operationInProgress() {
        return getState() != BluetoothController.ControllerState.INACTIVE;
    }

    public synchronized void setState(BluetoothController.ControllerState state) {
        this.state = state;
    }

    /**
     * Create a bond between the bluetooth device and your android device.
     * <p>
     * If the bond is successful then {@link #onPeripheralBonded(RxBleDevice, RxBleConnection)} is called
     */
    @Override
    public void createBond(RxBleDevice peripheral, RxBleConnection rxGatt) {
        // On success, the state becomes CONNECTING_BONDED before onPeripheralBonded continues to
        // service discovery. A bonding error goes to handleThrowable, which notifies the listener.
        clientSubscriptions.add(
                RxBondReceiverKt.createRxBond(peripheral.getBluetoothDevice(), BelnovelMobile.getApplicationContext(), 1L)
                .doOnComplete(() -> setState(BluetoothController.ControllerState.CONNECTING_BONDED))
                    .subscribe(() -> onPeripheralBonded(peripheral, rxGatt),
                        this::handleThrowable)
                );
    }

    /**
     * Called from doOnNext, so the watcher is in place before onGattConnected runs. It lives in
     * clientSubscriptions and therefore stops when the operation halts.
     */
    public void registerForDisconnect(RxBleDevice bluetoothDevice, RxBleConnection rxConnection) {
        clientSubscriptions.add(bluetoothDevice.observeConnectionStateChanges()
                .subscribe(connectionState -> {
                    if(connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                        // The real disconnect status is not available here, so GATT_SUCCESS is
                        // always reported.
                        onGattDisconnected(bluetoothDevice, rxConnection, BluetoothGatt.GATT_SUCCESS);
                        disconnectSubject.onNext(rxConnection);
                    }
                }, this::handleThrowable));
    }

    /**
     * Remove bond using reflection
     *
     * @param peripheral the {@link RxBleDevice} that was created with this controller
     * @return true if the device was in the bonded list, otherwise false
     */
    public boolean removeBond(RxBleDevice peripheral) {
        // Returns true whenever the device is in the bonded list, even if the reflective call
        // failed. removeBond is not public on BluetoothDevice, hence the reflection.
        if (existsInBondedList(peripheral)) {
            try {
                Class<?> btDevice = Class.forName(BluetoothDevice.class.getCanonicalName());
                Method m = btDevice.getMethod("removeBond");
                m.invoke(peripheral.getBluetoothDevice());
                BelnovelLog.i("Cleared Pairing for " + peripheral.getMacAddress());
            } catch (Throwable e) {
                BelnovelLog.e("Error un-pairing", e);
            }
            return true;
        }
        BelnovelLog.i("Unpair: no peripheral found for " + peripheral.getMacAddress());
        return false;
    }

    /**
     * Check to see if this controller supports persistent bond information and, if not,
     * remove any existing bond with its {@link RxBleDevice}.
     *
     * @param device the device whose bond may be removed
     */
    public void removeUnsupportedPersistentBondInformation(RxBleDevice device) {
        if (!supportsPersistentBondInformation()) {
            BelnovelLog.i("Removing bond....");
            if (device != null) {
                removeBond(device);
            }
        }
    }

    /**
     * Should return true if your bluetooth device keeps its bond between operations.
     * if yours does not return false.
     *
     * @return true or false depending on whether persistent bonds are supported
     */
    public boolean supportsPersistentBondInformation() {
        return true;
    }

    /**
     * Initiate the bluetooth connection with the {@link RxBleDevice} provided during construction of this
     * class.
     * <p>
     * Any unsupported persistent bond is removed before connecting.
     *
     * @param listener the listener notified of the operation result
     * @throws PackageAccessException if BLE access is not available
     */
    @Override
    public void performOperation(BluetoothOperationListener listener) throws PackageAccessException {
        // The access check throws before any state or listener changes, so a denied call leaves
        // the controller untouched.
        if (!PackageAccess.hasAccess(PackageAccess.Feature.BLE)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.BLE);
        }

        // The listener is stored before connecting because connection errors are delivered to it
        // through handleThrowable.
        bluetoothOperationListener = listener;
        setState(BluetoothController.ControllerState.CONNECTING);
        // Any unsupported bond is removed first so that the connection starts without a stale
        // bond.
        removeUnsupportedPersistentBondInformation(bluetoothDevice);
        belnovelConnectGatt(bluetoothDevice, false);
    }

    @Override
    public void cancelOperation() {
        // Subscriptions are cleared before the error is raised, so no pending callback runs after
        // the Cancelled failure reaches the listener.
        if(!clientSubscriptions.isDisposed()) {
            clientSubscriptions.clear();
            handleError(BluetoothError.Cancelled);
        }
    }

    //region BLE Signals

    /**
     * Called when the Bluetooth Gatt Server has Disconnected
     *
     * @param rxDevice the Rx Bluetooth Device
     * @param gatt        the connection that was disconnected
     * @param status      the connection status
     */
    @Override
    public void onGattDisconnected(RxBleDevice rxDevice, RxBleConnection gatt, int status) {}

    /**
     * Called when the given {@link RxBleConnection} has successfully bonded with the bluetooth
     * peripheral device
     * <p></p>
     * Calls {@link #discoverServices(RxBleDevice, RxBleConnection)}
     * @param rxDevice the Rx Bluetooth Device
     * @param gatt     the connection that has bonded
     */
    @Override
    public void onPeripheralBonded(RxBleDevice rxDevice, final RxBleConnection gatt) {
        discoverServices(rxDevice, gatt);
    }

    /**
     * Called when the devices are connected
     *
     * @param rxDevice the Rx Bluetooth Device
     * @param gatt   the {@link RxBleConnection} of the current ble connection
     * @param status the connection status
     */
    @Override
    public void onGattConnected(RxBleDevice rxDevice, RxBleConnection gatt, int status) {
    }

    /**
     * Connects to the given device, registers for disconnect events and calls
     * {@link #onGattConnected(RxBleDevice, RxBleConnection, int)} once connected.
     *
     * @param rxDevice the Rx Bluetooth Device
     * @param autoConnect true to keep connecting
     */
    @Override
    public void belnovelConnectGatt(final RxBleDevice rxDevice, boolean autoConnect) {
        setState(BluetoothController.ControllerState.CONNECTING);
        clientSubscriptions.add(
                connectRxGatt(rxDevice, autoConnect)
                        .doOnNext((connection) -> registerForDisconnect(rxDevice, connection))
                        .subscribe(connection -> {
                                    BelnovelLog.i("On gatt connected " + rxDevice.getMacAddress());
                                    // Called for each connection the observable emits, after
                                    // registerForDisconnect.
                                    onGattConnected(rxDevice, connection, BluetoothGatt.GATT_SUCCESS);
                                },
                                throwable -> {
                                    // handleThrowable halts and notifies the listener first; the
                                    // log follows.
                                    handleThrowable(throwable);
                                    BelnovelLog.e(new Exception(throwable));
                                }
                        )
        );
    }

    @Override
    public void discoverServices(RxBleDevice rxDevice, final RxBleConnection rxGatt) {
        setState(BluetoothController.ControllerState.DISCOVERING_SERVICES);
        // retry(2) allows up to three attempts in total. Each retry resubscribes upstream and
        // waits the pre-discovery delay again. The discovered services are not passed on, and
        // onServicesDiscovered always receives GATT_SUCCESS.
        clientSubscriptions.add(rxGatt.discoverServices()
                .delaySubscription(delayBeforeCallingDiscoverSevicesInMs, TimeUnit.MILLISECONDS)
                .delay(delayAfterDiscoverServicesMs, TimeUnit.MILLISECONDS)
                .retry(2)
                .subscribe(rxDeviceServices -> onServicesDiscovered(rxDevice, rxGatt, BluetoothGatt.GATT_SUCCESS), this::handleThrowable)
        );
    }

    @Override
    public BluetoothGattCharacteristic findCharacteristic(RxBleConnection connection, String characteristicName, String characteristicUUIDString) {
        // A 4-character string is treated as a 16-bit SIG code. Anything else must be a full UUID,
        // or UUID.fromString throws. blockingGet blocks the calling thread until the lookup
        // finishes and rethrows its error.
        UUID uuid = characteristicUUIDString.length() == 4 ? CompatBluetoothUuid.getParcelUUIDfrom16BitCode(characteristicUUIDString).getUuid() : UUID.fromString(characteristicUUIDString);
        return findRxCharacteristic(connection, uuid).blockingGet();
    }
    //endregion

    //region Overrides

    @Override
    public void onServicesDiscovered(RxBleDevice device, final RxBleConnection rxGatt, int status) {}

    @Override
    public void onCharacteristicRead(RxBleDevice device, final RxBleConnection rxGatt, final BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void writeCharacteristic(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic, byte[] data) {
        clientSubscriptions.add(connection.writeCharacteristic(characteristic, data)
                .subscribe(bytes -> onCharacteristicWrite(device, connection, characteristic, BluetoothGatt.GATT_SUCCESS),
                        this::handleThrowable)
        );
    }

    @Override
    public void readCharacteristic(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic) {
        clientSubscriptions.add(connection.readCharacteristic(characteristic)
                .subscribe(bytes -> onCharacteristicRead(device, connection, characteristic, BluetoothGatt.GATT_SUCCESS),
                        this::handleThrowable)
        );
    }

    @Override
    public void onCharacteristicWrite(RxBleDevice device, final RxBleConnection rxGatt, final BluetoothGattCharacteristic characteristic, int status) {}

    @Override
    public void onCharacteristicChanged(RxBleDevice device, final RxBleConnection rxGatt, final BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void setupIndication(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic) {
        // onDescriptorWrite fires when the library signals that the indication is set up, and
        // always reports GATT_SUCCESS. Each changed value is then reported through
        // onCharacteristicChanged without its bytes.
        clientSubscriptions.add(connection.setupIndication(characteristic)
                .doOnNext(next -> onDescriptorWrite(device, connection, characteristic.getDescriptor(CompatBluetoothUuid.getParcelUUIDfrom16BitCode(CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR).getUuid()), BluetoothGatt.GATT_SUCCESS))
                .flatMap(observable -> observable)
                .subscribe(bytes -> onCharacteristicChanged(device, connection, characteristic),
                        this::handleThrowable));
    }

    @Override
    public void setupNotification(RxBleDevice device, RxBleConnection connection, BluetoothGattCharacteristic characteristic) {
        // Same as setupIndication but for notifications. onDescriptorWrite runs once setup
        // completes, then onCharacteristicChanged runs for every value.
        clientSubscriptions.add(connection.setupNotification(characteristic)
                .doOnNext(next -> onDescriptorWrite(device, connection, characteristic.getDescriptor(CompatBluetoothUuid.getParcelUUIDfrom16BitCode(CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR).getUuid()), BluetoothGatt.GATT_SUCCESS))
                .flatMap(observable -> observable)
                .subscribe(bytes -> onCharacteristicChanged(device, connection, characteristic),
                        this::handleThrowable));
    }

    /**
     * Single implementation of writing to the client characteristic configuration
     * descriptor property using the characteristic passed in.
     *
     *
     * @param device              the bluetooth device to configure
     * @param connection          the active bluetooth connection
     * @param characteristic      the characteristic for which to write the client characteristic
     *                            configuration descriptor property
     */
    @Override
    public void writeClientCharacteristicConfigurationDescriptorProperty( RxBleDevice device,
                                                                             RxBleConnection connection,
                                                                             BluetoothGattCharacteristic characteristic) {
        // For a read-only characteristic this calls onCharacteristicChanged once. For notify or
        // indicate it calls it for every value until halted.
        clientSubscriptions.add(BluetoothController.setupCharacteristic(connection, characteristic)
                .subscribe(bytes -> onCharacteristicChanged(device, connection, characteristic),
                        this::handleThrowable)
        );
    }

    /**
     * Provide the operation this controller is configured to perform
     *
     * @return the operation the controller is meant to perform
     */
    public abstract ControllerMode operation();

    @Override
    public void onDescriptorRead(RxBleDevice device, RxBleConnection rxGatt, BluetoothGattDescriptor descriptor, int status) {}

    @Override
    public void onDescriptorWrite(RxBleDevice device, final RxBleConnection rxGatt, final BluetoothGattDescriptor descriptor, int status) {
    }

    public void handleError(BluetoothError error) {
        handleThrowable(new BelnovelBluetoothException(error));
    }
    //endregion

    @Override
    public void handleThrowable(@NonNull Throwable throwable) {
        // Halting first stops every subscription, so no further callbacks fire while the failure
        // is reported. Throwables that are not already BelnovelBluetoothException are wrapped as
        // CommunicationFailure.
        haltOperation();
        BelnovelBluetoothException exception;
        if (throwable instanceof BelnovelBluetoothException) {
            exception = (BelnovelBluetoothException)throwable;
        } else {
            exception = new BelnovelBluetoothException(BluetoothError.CommunicationFailure, BluetoothError.CommunicationFailure.getMessage(), throwable);
        }
        BelnovelLog.e(exception);
        // The listener must be notified before cleanup(), because cleanup() sets it to null.
        if (bluetoothOperationListener != null) {
            bluetoothOperationListener.onFail(this, exception);
        }
        cleanup();
    }

    @Override
    public void handleSuccess(@NonNull BluetoothPeripheral peripheral, @NonNull List<Record> records) {
        // An empty result counts as a failure only for READ on a non-glucose peripheral. PAIR, and
        // READ on a glucose meter, succeed with an empty list.
        if (records.isEmpty() && (operation() == ControllerMode.READ && peripheral.getType() != Peripheral.PeripheralType.GlucoseMeter)) {
            handleError(BluetoothError.NoReading);
            return;
        }
        haltOperation();
        if (bluetoothOperationListener != null) {
            // This is a read-only view, not a copy. If the caller passes this.records, the
            // records.clear() in cleanup() also empties the list the listener received.
            bluetoothOperationListener.onSuccess(this, Collections.unmodifiableList(records));
        }
        cleanup();
    }

    /**
     * Completing disconnectSubject is final. A PublishSubject ignores onNext after onComplete, so
     * once this controller has halted it never emits disconnects again, even if it is reused.
     */
    public void haltOperation() {
        disconnectSubject.onComplete();
        setState(ControllerState.INACTIVE);
        BelnovelLog.i("haltOperation  INACTIVE");
        // clear() disposes the current subscriptions but leaves the composite usable and not
        // disposed. isDisposed() becomes true only after dispose(), which this class never calls.
        if (!clientSubscriptions.isDisposed()) clientSubscriptions.clear();
    }

    /**
     * Setting the listener to null means callbacks that arrive after this point reach no one.
     * records is cleared for reuse.
     */
    public void cleanup() {
        removeOperationTimeout();
        bluetoothOperationListener = null;
        records.clear();
    }

    public enum ControllerMode {
        PAIR,
        READ
    }

    public enum ControllerState {
        INACTIVE,
        WAITING,
        SCANNING,
        CONNECTING,
        DISCOVERING_SERVICES,
        CONNECTING_BONDED,
        DISCOVERING_CHARACTERISTICS,
        LISTENING,
        READING,
        RETRYING
    }

    //region Optional info provided by devices

    /**
     * Reads device info from BLE peripheral and stuffs it into a map keyed by characteristic UUID.
     *
     * @param gatt the bluetooth connection
     * @return map of the device info
     */
    public static Single<Map<String,String>> readDeviceInfo(RxBleConnection gatt) {
        // Serial number, manufacturer name and model number are required: if any of them fails to
        // read, the whole Single fails. The remaining five fall back to "". The map keys are the
        // 4-character codes.
        return Single.zip(
                readStringFromRxCharacteristic( gatt, SERIAL_NUMBER_UUID ),
                readStringFromRxCharacteristic( gatt, MANUFACTURER_NAME_UUID ),
                readStringFromRxCharacteristic( gatt, MODEL_NUMBER_UUID ),
                readStringFromRxCharacteristic( gatt, FIRMWARE_REVISION_UUID ).onErrorReturnItem(""),
                readStringFromRxCharacteristic( gatt, HARDWARE_REVISION_UUID ).onErrorReturnItem(""),
                readStringFromRxCharacteristic( gatt, SOFTWARE_REVISION_UUID ).onErrorReturnItem(""),
                readStringFromRxCharacteristic( gatt, SYSTEM_ID_UUID ).onErrorReturnItem(""),
                readStringFromRxCharacteristic( gatt, IEEE_CERTIFICATION_UUID ).onErrorReturnItem(""),
                (serialNumber, manufacturerName, modelNumber, firmwareRevision, hardwareRevision, softwareRevision, systemId, ieeeCertification) -> {
                    Map<String, String> deviceInfo = new HashMap<>();
                    deviceInfo.put(SERIAL_NUMBER_UUID, serialNumber);
                    deviceInfo.put(MANUFACTURER_NAME_UUID, manufacturerName);
                    deviceInfo.put(MODEL_NUMBER_UUID, modelNumber);
                    deviceInfo.put(FIRMWARE_REVISION_UUID, firmwareRevision);
                    deviceInfo.put(HARDWARE_REVISION_UUID, hardwareRevision);
                    deviceInfo.put(SOFTWARE_REVISION_UUID, softwareRevision);
                    deviceInfo.put(SYSTEM_ID_UUID, systemId);
                    deviceInfo.put(IEEE_CERTIFICATION_UUID, ieeeCertification);
                    return deviceInfo;
                }
        );
    }
    //endregion
}

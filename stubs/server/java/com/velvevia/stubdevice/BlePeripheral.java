package com.velvevia.stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Stand-in for the BLE devices the app talks to (a blood glucose meter and a blood pressure cuff), on Robolectric's
 * Bluetooth shadows as the radio. The device advertises its service to the phone's scans, bonds on its first
 * connection (as these meters ask to be paired) and answers the GATT profiles as the Bluetooth SIG defines them:
 * the Glucose service (0x1808: Glucose Measurement 0x2A18, Glucose Measurement Context 0x2A34, Record Access Control
 * Point 0x2A52) with the Current Time service (0x1805, 0x2A2B), and the Blood Pressure service (0x1810: Blood Pressure
 * Measurement 0x2A35, indicated, and the Date Time 0x2A08 the phone sets). It holds the readings a test gives it.
 */
public final class BlePeripheral {

    public static final UUID GLUCOSE_SERVICE = shortUuid(0x1808);
    public static final UUID GLUCOSE_MEASUREMENT = shortUuid(0x2A18);
    public static final UUID GLUCOSE_CONTEXT = shortUuid(0x2A34);
    public static final UUID RECORD_ACCESS_CONTROL_POINT = shortUuid(0x2A52);
    public static final UUID CURRENT_TIME_SERVICE = shortUuid(0x1805);
    public static final UUID CURRENT_TIME = shortUuid(0x2A2B);
    public static final UUID BLOOD_PRESSURE_SERVICE = shortUuid(0x1810);
    public static final UUID BLOOD_PRESSURE_MEASUREMENT = shortUuid(0x2A35);
    public static final UUID DATE_TIME = shortUuid(0x2A08);
    public static final UUID CLIENT_CONFIGURATION = shortUuid(0x2902);
    public static final UUID DEVICE_INFORMATION_SERVICE = shortUuid(0x180A);
    public static final UUID MODEL_NUMBER = shortUuid(0x2A24);
    public static final UUID SERIAL_NUMBER = shortUuid(0x2A25);
    public static final UUID MANUFACTURER_NAME = shortUuid(0x2A29);

    /** How often the device advertises, and how long its radio takes to answer, in ms of the main looper's clock. */
    private static final long ADVERTISING_INTERVAL = 200;
    private static final long RADIO_DELAY = 20;

    private final String name;
    private final String address;
    private final UUID advertisedService;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final List<byte[]> glucoseRecords = new ArrayList<>();
    private final List<byte[]> glucoseContexts = new ArrayList<>();
    private final List<byte[]> pressureReadings = new ArrayList<>();
    private final Handler radio = new Handler(Looper.getMainLooper());
    private boolean on;
    /** The phone's clock as it last set the device's (Date Time), 7 bytes; null until set. */
    public byte[] clockSetTo;

    private BlePeripheral(String name, String address, UUID advertisedService) {
        this.name = name;
        this.address = address;
        this.advertisedService = advertisedService;
    }

    /** A glucose meter with the Glucose and Current Time services. */
    public static BlePeripheral glucoseMeter(String name, String address) {
        BlePeripheral meter = new BlePeripheral(name, address, GLUCOSE_SERVICE);
        BluetoothGattService glucose = new BluetoothGattService(GLUCOSE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        glucose.addCharacteristic(characteristic(GLUCOSE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        glucose.addCharacteristic(characteristic(GLUCOSE_CONTEXT, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        glucose.addCharacteristic(characteristic(RECORD_ACCESS_CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE));
        BluetoothGattService time = new BluetoothGattService(CURRENT_TIME_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        time.addCharacteristic(characteristic(CURRENT_TIME,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        meter.services.add(glucose);
        meter.services.add(time);
        meter.services.add(deviceInformation("Stand-in", name, "SN" + address.replace(":", "")));
        return meter;
    }

    /** A blood pressure cuff with the Blood Pressure service and a settable clock. */
    public static BlePeripheral bloodPressureCuff(String name, String address) {
        BlePeripheral cuff = new BlePeripheral(name, address, BLOOD_PRESSURE_SERVICE);
        BluetoothGattService pressure = new BluetoothGattService(BLOOD_PRESSURE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        pressure.addCharacteristic(characteristic(BLOOD_PRESSURE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_INDICATE));
        pressure.addCharacteristic(characteristic(DATE_TIME,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE));
        cuff.services.add(pressure);
        return cuff;
    }

    /** Stores a glucose reading in mg/dL taken at the time (before and after a meal: meal 1 and 2, as 0x2A34 codes them). */
    public BlePeripheral glucose(int mgPerDl, Calendar time, int meal) {
        int sequence = glucoseRecords.size() + 1;
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // Flags: type and sample location present (0x02), concentration in kg/L, context follows (0x10).
        record.write(0x02 | (meal > 0 ? 0x10 : 0));
        uint16(record, sequence);
        dateTime(record, time);
        // mg/dL in kg/L is the value times 10^-5: an SFLOAT with exponent -5.
        sfloat(record, mgPerDl, -5);
        record.write((1 << 4) | 1); // capillary whole blood, finger
        glucoseRecords.add(record.toByteArray());
        if (meal > 0) {
            ByteArrayOutputStream context = new ByteArrayOutputStream();
            context.write(0x02); // meal present
            uint16(context, sequence);
            context.write(meal);
            glucoseContexts.add(context.toByteArray());
        } else {
            glucoseContexts.add(null);
        }
        return this;
    }

    /**
     * Stores a blood pressure reading (mmHg, beats a minute) taken at the time; it is sent at the next connection.
     * A null time: taken while the cuff's clock was unset, stamped with zeros (unknown), as Date Time allows.
     */
    public BlePeripheral bloodPressure(int systolic, int diastolic, int pulse, Calendar time) {
        ByteArrayOutputStream reading = new ByteArrayOutputStream();
        reading.write(0x02 | 0x04); // mmHg, time stamp and pulse rate present
        sfloat(reading, systolic, 0);
        sfloat(reading, diastolic, 0);
        sfloat(reading, (systolic + 2 * diastolic) / 3, 0);
        dateTime(reading, time);
        sfloat(reading, pulse, 0);
        pressureReadings.add(reading.toByteArray());
        return this;
    }

    /** The device as the phone's Bluetooth adapter knows it. */
    public BluetoothDevice device() {
        return adapter().getRemoteDevice(address);
    }

    /**
     * Switches the device on near the phone: the phone has Bluetooth on, and the permissions it asked for;
     * the device advertises until switched off, and takes the phone's connections.
     */
    public void switchOn() {
        shadowOf(adapter()).setEnabled(true);
        BluetoothDevice device = device();
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::accept);
        on = true;
        radio.post(this::advertise);
    }

    public void switchOff() {
        on = false;
        radio.removeCallbacksAndMessages(null);
    }

    public boolean isBonded() {
        return device().getBondState() == BluetoothDevice.BOND_BONDED;
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Sends its advertisement to each of the phone's running scans whose filters it passes. */
    private void advertise() {
        if (!on) return;
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner != null) {
            ScanResult result = new ScanResult(device(), advertisement(), -60, SystemClock.elapsedRealtimeNanos());
            ShadowBluetoothLeScanner shadow = shadowOf(scanner);
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadow.getActiveScans())) {
                ScanCallback callback = scan.scanCallback();
                if (callback == null || !passes(scan.scanFilters(), result)) continue;
                callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        radio.postDelayed(this::advertise, ADVERTISING_INTERVAL);
    }

    private static boolean passes(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter filter : filters) if (filter.matches(result)) return true;
        return false;
    }

    /** Flags, the complete list of 16-bit service UUIDs and the complete local name, as LE advertising data. */
    private ScanRecord advertisement() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(2);
        data.write(0x01);
        data.write(0x06);
        data.write(3);
        data.write(0x03);
        int shortId = (int) ((advertisedService.getMostSignificantBits() >>> 32) & 0xFFFF);
        uint16(data, shortId);
        byte[] label = name.getBytes(StandardCharsets.UTF_8);
        data.write(label.length + 1);
        data.write(0x09);
        data.write(label, 0, label.length);
        try {
            java.lang.reflect.Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
            parse.setAccessible(true);
            return (ScanRecord) parse.invoke(null, (Object) data.toByteArray());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone's connection: the link comes up, and the device asks to bond if it isn't bonded yet. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        List<BluetoothGattService> copies = new ArrayList<>();
        for (BluetoothGattService service : services) copies.add(copy(service));
        for (BluetoothGattService service : copies) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(characteristic);
                if (CURRENT_TIME.equals(characteristic.getUuid())) {
                    ByteArrayOutputStream now = new ByteArrayOutputStream();
                    dateTime(now, Calendar.getInstance());
                    now.write(0);
                    now.write(0);
                    now.write(0);
                    characteristic.setValue(now.toByteArray());
                }
            }
        }
        shadow.setGattCallback(new Link(gatt, app));
        radio.postDelayed(() -> {
            if (!on) return;
            shadow.notifyConnection(address);
            if (!isBonded()) radio.postDelayed(() -> bond(), RADIO_DELAY);
        }, RADIO_DELAY);
    }

    private void bond() {
        BluetoothDevice device = device();
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothAdapter adapter = adapter();
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
    }

    /**
     * One connection, between the phone's GATT callback and the device: passes the radio's answers on to the phone
     * and lets the device act on what the phone wrote.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
            BluetoothGattCharacteristic c = d.getCharacteristic();
            byte[] value = d.getValue();
            boolean indications = value != null && value.length > 0 && (value[0] & 0x02) != 0;
            if (BLOOD_PRESSURE_MEASUREMENT.equals(c.getUuid()) && indications) {
                // The cuff sends its stored readings, then ends the connection.
                long air = 0;
                for (byte[] reading : pressureReadings) later(air += RADIO_DELAY, () -> send(c, reading));
                pressureReadings.clear();
                // The cuff ends the connection a second after its last reading.
                later(air + 1000, () -> shadowOf(gatt).notifyDisconnection(address));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            byte[] value = c.getValue();
            if (DATE_TIME.equals(c.getUuid())) {
                clockSetTo = value.clone();
            } else if (RECORD_ACCESS_CONTROL_POINT.equals(c.getUuid())) {
                byte[] request = value.clone();
                later(RADIO_DELAY, () -> answerRecordAccess(c, request));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            app.onCharacteristicChanged(g, c);
        }

        /**
         * Record Access Control Point: report the number of stored records (op 4) or the records (op 1), all of them
         * (operator 1) or those from a sequence number on (operator 3, filter type 1 with a uint16).
         */
        private void answerRecordAccess(BluetoothGattCharacteristic racp, byte[] request) {
            int opCode = request.length > 0 ? request[0] & 0xFF : 0;
            int operator = request.length > 1 ? request[1] & 0xFF : 0;
            int from = 0;
            if (operator == 3) {
                if (request.length < 5 || request[2] != 1) {
                    send(racp, new byte[] {6, 0, (byte) opCode, 4}); // operand not supported
                    return;
                }
                from = (request[3] & 0xFF) | ((request[4] & 0xFF) << 8);
            } else if (operator != 1) {
                send(racp, new byte[] {6, 0, (byte) opCode, 3}); // operator not supported
                return;
            }
            // Records are numbered from 1 in the order they were stored.
            int first = Math.max(from, 1) - 1;
            int count = Math.max(glucoseRecords.size() - first, 0);
            if (opCode == 4) {
                send(racp, new byte[] {5, 0, (byte) count, (byte) (count >> 8)});
            } else if (opCode == 1) {
                // Each record goes over the air as its own notification, the response code last.
                BluetoothGattService glucose = gatt.getService(GLUCOSE_SERVICE);
                long air = 0;
                for (int i = first; i < glucoseRecords.size(); i++) {
                    byte[] record = glucoseRecords.get(i);
                    byte[] context = glucoseContexts.get(i);
                    later(air += RADIO_DELAY, () -> send(glucose.getCharacteristic(GLUCOSE_MEASUREMENT), record));
                    if (context != null) later(air += RADIO_DELAY, () -> send(glucose.getCharacteristic(GLUCOSE_CONTEXT), context));
                }
                // Response code: success, or "no records found" (6).
                later(air + RADIO_DELAY, () -> send(racp, new byte[] {6, 0, 1, (byte) (count == 0 ? 6 : 1)}));
            } else {
                send(racp, new byte[] {6, 0, (byte) opCode, 2}); // op code not supported
            }
        }

        /** A notification or indication, if the phone turned it on. */
        private void send(BluetoothGattCharacteristic c, byte[] value) {
            BluetoothGattDescriptor configuration = c.getDescriptor(CLIENT_CONFIGURATION);
            byte[] enabled = configuration.getValue();
            if (enabled == null || enabled.length == 0 || enabled[0] == 0) return;
            c.setValue(value.clone());
            app.onCharacteristicChanged(gatt, c);
        }
    }

    /** What the device does after the delay, if it is still on. */
    private void later(long delay, Runnable action) {
        radio.postDelayed(() -> {
            if (on) action.run();
        }, delay);
    }

    /** Device Information (0x180A): manufacturer, model and serial number, read-only text. */
    private static BluetoothGattService deviceInformation(String manufacturer, String model, String serial) {
        BluetoothGattService info = new BluetoothGattService(DEVICE_INFORMATION_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        String[] values = {manufacturer, model, serial};
        UUID[] ids = {MANUFACTURER_NAME, MODEL_NUMBER, SERIAL_NUMBER};
        for (int i = 0; i < ids.length; i++) {
            BluetoothGattCharacteristic c = characteristic(ids[i], BluetoothGattCharacteristic.PROPERTY_READ);
            c.setValue(values[i].getBytes(StandardCharsets.UTF_8));
            info.addCharacteristic(c);
        }
        return info;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        return new BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ
                | BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    /** Each connection sees its own attribute table, with a configuration descriptor on each notifying characteristic. */
    private static BluetoothGattService copy(BluetoothGattService service) {
        BluetoothGattService copy = new BluetoothGattService(service.getUuid(), service.getType());
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(c.getUuid(), c.getProperties(), c.getPermissions());
            if (c.getValue() != null) characteristic.setValue(c.getValue().clone());
            if ((c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                BluetoothGattDescriptor configuration = new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
                configuration.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                characteristic.addDescriptor(configuration);
            }
            copy.addCharacteristic(characteristic);
        }
        return copy;
    }

    private static void uint16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** IEEE 11073 16-bit float: 12-bit mantissa, 4-bit exponent. */
    private static void sfloat(ByteArrayOutputStream out, int mantissa, int exponent) {
        uint16(out, ((exponent & 0x0F) << 12) | (mantissa & 0x0FFF));
    }

    /** Date Time (0x2A08): year (uint16), month 1-12, day, hours, minutes, seconds; all 0 for no time. */
    private static void dateTime(ByteArrayOutputStream out, Calendar time) {
        if (time == null) {
            out.write(new byte[7], 0, 7);
            return;
        }
        uint16(out, time.get(Calendar.YEAR));
        out.write(time.get(Calendar.MONTH) + 1);
        out.write(time.get(Calendar.DAY_OF_MONTH));
        out.write(time.get(Calendar.HOUR_OF_DAY));
        out.write(time.get(Calendar.MINUTE));
        out.write(time.get(Calendar.SECOND));
    }

    private static UUID shortUuid(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }
}

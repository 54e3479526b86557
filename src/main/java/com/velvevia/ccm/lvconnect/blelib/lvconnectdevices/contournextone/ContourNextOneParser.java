/*
 * Holds the state of one glucose-meter session over Bluetooth LE: the discovered characteristics,
 * the parsed measurement and context records keyed by sequence number, and a Handler onto which
 * GattCallback posts record insertions. getAllRecords clears both arrays and writes a record-count
 * request to the record access control point. GattCallback answers the count indication by writing
 * a report request, then decodes each notified measurement and context packet into the arrays
 * through RecordPostRunnable and ContextPostRunnable. Characteristic fields are filled during
 * service discovery and nulled on disconnect, and getAllRecords does nothing while the
 * access-control field is null.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.LVConnectConstants;

import java.util.Calendar;

public class ContourNextOneParser extends GenericBLEManager<GenericBLEManager.GlucoseManagerCallbacks> implements LVConnectConstants {

    public static final String TAG = ContourNextOneParser.class.getName();

    public final static int FLAG_CONTEXT_DEFAULT = 0x01;
    public final static int FLAG_CONTEXT_ALT = 0x04;

    public final static int RESPONSE_NUMBER_OF_RECORDS = 5;
    public final static int RESPONSE_CODE = 6;
    public final static int OP_REPORT_ALL = 1;
    public final static int OP_REPORT_LAST = 1;
    public final static int OP_REPORT_FROM_SEQUENCE = 2;
    public final static int RESPONSE_OPERATION_FAILED_CODE = 6;
    public final static int OP_ABORT = 7;
    public final static int OP_COUNT = 8;

    public static ContourNextOneParser instance = null;



    /**
     * Cleared after every access-control response-code indication; while true, a success response
     * does not report completion.
     */
    public boolean operationInProgress;

    /**
     * Copied from bit 0x10 of the latest measurement's flags.
     */
    public boolean contextInfoFollows;

    /**
     * Base time of the most recent measurement, before any time offset is applied.
     */
    public Calendar lastTime;

    public final SparseArray<GenericBGRecord> records = new SparseArray<>();
    public final SparseArray<GenericBGContextRecord> contextRecords = new SparseArray<>();
    public Handler handler;

    public BluetoothGattCharacteristic glucoseMeasurementCharacteristic, glucoseContextCharacteristic;
    public BluetoothGattCharacteristic recordAccessControlCharacteristic;
    public BluetoothGattCharacteristic currentTimeCharacteristic;

    /**
     * Creates one shared instance on first use; later calls return it and do not use their context
     * argument.
     */
    public static ContourNextOneParser getGlucoseManager(final Context context) {

        if(instance == null) {
            instance = new ContourNextOneParser(context);
        }
        return instance;
    }

    public ContourNextOneParser(final Context context) {
        super(context);
        // new Handler() binds to the Looper of the constructing thread, so the constructor must
        // run on a thread with a Looper, and all posted record insertions run on that thread.
        handler = new Handler();
    }

    public final void buildRequest(BluetoothGattCharacteristic characteristic,
                              int opCode, int operator, Integer... params) {

        // Length is the opcode and operator bytes, plus one filter-type byte and two bytes per
        // parameter when any are given: no params gives 2 bytes, one sequence number gives 5, laid
        // out as [op, operator, 1, low, high] because UINT16 values are written little-endian.
        byte[] request = new byte[2 + (params.length > 0 ? 1 : 0) + 2 * params.length];
        // Sizing the value first lets the typed setValue calls below write at fixed offsets.
        characteristic.setValue(request);
        characteristic.setValue(opCode, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        characteristic.setValue(operator, BluetoothGattCharacteristic.FORMAT_UINT8, 1);
        if (params.length > 0) {
            // filter type 0x01: sequence number, each param a 2-byte value
            characteristic.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 2);
            for (int i = 0; i < params.length; i++)
                characteristic.setValue(params[i], BluetoothGattCharacteristic.FORMAT_UINT16, 3 + i * 2);
        }
    }

    /**
     * Requests all records to be reported
     */
    public void getAllRecords() {
        if (recordAccessControlCharacteristic == null)
            return;

        // Clearing first keeps records from an earlier transfer out of this one.
        clear();

        // request the number of stored records; the count arrives as an indication
        final BluetoothGattCharacteristic racpCharacteristic = recordAccessControlCharacteristic;
        // Opcode 4 with operator 1 gives the two bytes {4, 1}; the count reply handled in
        // GattCallback.onCharacteristicIndicated starts the real transfer.
        buildRequest(racpCharacteristic, 4, OP_REPORT_ALL);
        writeCharacteristic(racpCharacteristic);
        // The current-time read is optional; its value reaches the callbacks through
        // onDateTimeFound.
        if (currentTimeCharacteristic != null)
            readCharacteristic(currentTimeCharacteristic);
    }

    public void clear() {

        records.clear();
        contextRecords.clear();
    }

    /**
     * Both getters return the live arrays that clear() and the posted runnables modify, not
     * copies.
     */
    public SparseArray<GenericBGContextRecord> getContextRecords() {
        return contextRecords == null ? null : contextRecords;
    }

    public SparseArray<GenericBGRecord> getRecords() {
        return records == null ? null : records;
    }

    /**
     * The callback is created in the field initializer below, which runs before the constructor
     * body, so it exists before handler is assigned.
     */
    @Override
    public BleManagerGattCallback getGattCallback() {
        return mGattCallback;
    }

    /**
     * BluetoothGatt callbacks for connection/disconnection, service discovery, receiving indication, etc.
     */
    public final BleManagerGattCallback mGattCallback = new GattCallback(this);
}

/*
 * Connects a Bluetooth LE glucose meter and passes its events to the five LVConnect listeners
 * given to connect. connect stores the listeners, gets a ContourNextOneParser that serves as both
 * BLE manager and record parser, registers this object for its callbacks, and starts the
 * connection. The manager then calls back here. Connection, bonding and errors go to the connect
 * listener, and the record count goes to the record-count listener. Once readGlucometer has asked
 * the parser for all records, onOperationCompleted turns the parsed records into GlucometerRecord
 * entries for the read listener. Several listener calls are posted to the activity's UI thread.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.LVConnect;
import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.LVConnectConstants;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

public class GenericBLEDevice implements GenericBLEManager.GlucoseManagerCallbacks, GenericBLEManager.GenericBLEManagerCallbacks, LVConnectConstants {
    public final String TAG = GenericBLEDevice.class.getName();
    public GenericBLEManager<? extends GenericBLEManager.GenericBLEManagerCallbacks> bleManager;
    public Activity activity;
    public ContourNextOneParser parser;
    public int recordCount;
    /**
     * Static, so one timer slot is shared by every instance; a successful connection cancels it
     * and clears it.
     */
    public static Timer connectTimer;
    /**
     * Reference that disconnect uses; it is set in setUpManager.
     */
    public ContourNextOneParser thisManager;

    public LVConnect.onSearchListener searchListener;
    public LVConnect.onConnectListener connectListener;
    public LVConnect.onReadGlucometerListener readGlucometerListener;
    public LVConnect.onDisconnectListener disconnectListener;
    public LVConnect.onRecordCountListener recordCountListener;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The activity
     * provides the UI thread for posted callbacks and the application context for the manager.
     */
    public GenericBLEDevice(final Context context) {
        this.activity = (Activity) context;
    }
    /**
     * Listeners are stored before the manager is created and connected, so they are already in
     * place when the first callbacks arrive.
     */
    public void connect(BluetoothDevice device, final LVConnect.onSearchListener searchListener, LVConnect.onConnectListener connectListener, LVConnect.onReadGlucometerListener readGlucometerListener, LVConnect.onDisconnectListener disconnectListener, LVConnect.onRecordCountListener onRecordCountListener) {

        this.searchListener = searchListener;
        this.connectListener = connectListener;
        this.readGlucometerListener = readGlucometerListener;
        this.disconnectListener = disconnectListener;
        this.recordCountListener = onRecordCountListener;
        setUpManager();
        Logger.d("Device Address", device.getAddress());
        bleManager.connect(device);

    }

    public void setUpManager() {
        bleManager = initializeManager();

        // Gets a manager again from the same factory and registers this object as its callback
        // target a second time; disconnect goes through this reference.
        thisManager = ContourNextOneParser.getGlucoseManager(activity.getApplicationContext());
        thisManager.setGattCallbacks(this);
    }


    /**
     * Stores the manager in parser and also returns it as bleManager. Both fields therefore refer
     * to the object created here.
     */
    public GenericBLEManager<GenericBLEManager.GlucoseManagerCallbacks> initializeManager() {
        final ContourNextOneParser glucoseManager = ContourNextOneParser.getGlucoseManager(activity.getApplicationContext());
        parser = glucoseManager;
        parser.setGattCallbacks(this);
        return glucoseManager;
    }

    @Override
    public void onDeviceConnected(final BluetoothDevice bluetoothDevice) {



        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connectListener.onConnect(true, "");
            }
        });

    }

    @Override
    public void onDeviceDisconnected(final BluetoothDevice bluetoothDevice) {
        Logger.d("onDeviceDisconnected", "onDeviceDisconnected");
        // Unlike the connect callbacks, the disconnect listener and close run on the callback's
        // own thread rather than being posted to the UI thread.
        disconnectListener.onDisconnect(true,"");
        bleManager.close();
    }

    @Override
    public void onError(final BluetoothDevice bluetoothDevice, final String message, final int errorCode) {
        // Errors are routed to onOperationFailed, and the connect listener is told of the failure.
        onOperationFailed(bluetoothDevice);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connectListener.onConnect(false, message);
            }
        });
    }

    @Override
    public void onBonded(final BluetoothDevice bluetoothDevice) {
        // Blocks the calling thread for 2000 ms and then reports success on that same thread. If
        // the sleep is interrupted, the error is only logged.
        try {
            Thread.sleep(2000);
        } catch (InterruptedException ie) {
            Logger.e(TAG, "InterruptedException", ie);
        }

        connectListener.onConnect(true, "");
    }

    @Override
    public void onNumberOfRecordsRequested(final BluetoothDevice bluetoothDevice, final int recordCount) {
        this.recordCount = recordCount;


        /**
         *
         * Function is used to get the record count
         */

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The same count is passed as both the total and the received count.
                recordCountListener.getTotalCount(recordCount);
                recordCountListener.getReceivedCount(recordCount);
            }
        });

        Logger.d("progress : ", String.valueOf(recordCount));
    }

    @Override
    public void onOperationFailed(final BluetoothDevice bluetoothDevice) {
    }

    @Override
    public void onDateTimeFound(final String dateTime) {

        /**
         * Date and time are received in this function from the Bluetooth Low energy devices
         *
         */


        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // The string is parsed with the default time zone and locale. A ParseException reports
        // false with the exception message and timestamp 0, then returns. Success reports the time
        // in epoch milliseconds.
        Date date = null;
        try {
            date = format.parse(dateTime);
            System.out.println(date);
        } catch (ParseException ie) {
            Logger.e(TAG, "ParseException", ie);
            readGlucometerListener.onReceiveGlucoTimeStamp(false, ie.getMessage(), 0);
            return;
        }
        readGlucometerListener.onReceiveGlucoTimeStamp(true, "", date.getTime());
    }
    public void readGlucometer(){
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one. Records are requested after 2000 ms, and the results arrive
        // through onOperationCompleted.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                parser.getAllRecords();
            }

        }, 2000);
    }
    @Override
    public void onOperationCompleted(final BluetoothDevice bluetoothDevice) {
        Logger.d("onOperationCompleted", "onOperationCompleted");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                /**
                 * Get all the glucometer records in SparseArray object
                 */
                SparseArray<GenericBGRecord> records = parser.getRecords();
                SparseArray<GenericBGContextRecord> contextRecords = parser.getContextRecords();
                ArrayList<LVConnect.GlucometerRecord> recordList = new ArrayList<>();


                // Both formats use the default time zone, so the same reading can print
                // differently on devices set to different zones.
                DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

                // The loop runs to records.size(). Context records are matched to glucose
                // records by key.
                for (int i = 0; i < records.size(); i++) {
                    try {
                        // Concentration is scaled to mg/dL and rounded: kg/L by 100000, so 0.00112
                        // becomes "112", and mol/L by 18015.6 (glucose, 180.156 g/mol).
                        // That string is reported below with the unit "mg/dL".
                        String glucoseValue = String.valueOf(Math.round((records.valueAt(i).glucoseConcentration) * (records.valueAt(i).unit == GenericBGRecord.UNIT_molpl ? 18015.6f : 100000)));
                        String glucoseReadingDate = dateFormat.format(records.valueAt(i).time.getTime());
                        String glucoseReadingTime = timeFormat.format(records.valueAt(i).time.getTime());

                        // Control-solution records (sample location 4) are left out of the list.
                        if (records.valueAt(i).sampleLocation != 4) {
                            String result = "";
                            // The tag is the meal value followed by the exercise value. It stays
                            // empty when no context record shares the glucose record's key.
                            if (contextRecords.get(records.keyAt(i)) != null) {
                                result = contextRecords.get(records.keyAt(i)).meal + contextRecords.get(records.keyAt(i)).exercise;
                            }

                            LVConnect.GlucometerRecord record = new LVConnect.GlucometerRecord(glucoseReadingDate.trim(), glucoseReadingTime.trim(), glucoseValue,"" ,"", result, "mg/dL", "MM/dd/yy");

                            Logger.d("Glucose , Time , Date",
                                    String.valueOf((records.valueAt(i).glucoseConcentration) + " " + timeFormat.format(records.valueAt(i).time.getTime()) + " " + dateFormat.format(records.valueAt(i).time.getTime()) + " : " + (contextRecords.get(records.keyAt(i)) != null ? contextRecords.get(records.keyAt(i)).meal : "")));

                            recordList.add(record);

                        }

                    } catch (Exception ie) {
                        // The first exception ends the loop. Records that follow it are dropped,
                        // and the records already collected are still reported.
                        Logger.e(TAG, "Exception", ie);
                        break;
                    }
                }


                // Success is always reported here, even when the loop stopped early or no records
                // passed the filter.
                readGlucometerListener.onReceiveRecords(true, "", recordList);
            }
        });
    }

    public void disconnect() {
        // The actual closing happens later, in onDeviceDisconnected, through bleManager.close.
        thisManager.disconnect();
    }
}

/*
 * Routes raw bytes received from a connected device to the parser for the active device model.
 * setDeviceListener must be called first: it records the device id in the static currentDeviceId
 * and builds a fresh parser for that id in a static field. startAggregateAction then wraps each
 * received chunk in an Intent and starts this service. Its onHandleIntent pulls the bytes out and
 * hands them to dispatchToDevice. All of this state is static, so the callers and the service's
 * worker thread share it.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;

public class CollectorService extends IntentService {
    public static final String processStartAction = "ACTION_PROCESS_START";
    public static final String logTag = CollectorService.class.getName();
    public static final String receivedDataExtra = "RECEIVED_DATA";
    public static final String lifoStatusExtra = "LIFO_STATUS";

    /**
     * Selects the dispatchToDevice branch; it is null until setDeviceListener runs, and switching
     * on a null String throws NullPointerException.
     */
    public static String currentDeviceId;
    public static Device01 device01;
    public static Device02 device02;
    public static Device04 device04;
    public static Device08 device08;
    public static Device0C device0C;
    public static DeviceFlex deviceFlex;

    /**
     * Each call replaces the parser for the given id, discarding any partly parsed data it held;
     * parsers for other ids stay in their fields. An id matching none of the six cases still
     * becomes currentDeviceId but creates no parser.
     */
    public static void setDeviceListener(onAggregateResults context, String DeviceId, Context activityContext) {
        currentDeviceId = DeviceId;
        switch (DeviceId) {
            case "1":
                device01 = new Device01(context, activityContext);
                break;
            case "2":
                device02 = new Device02(context, activityContext);
                break;
            case "4":
                device04 = new Device04(context, activityContext);
                break;
            case "8":
                device08 = new Device08(context);
                break;
            case "0C":
                device0C = new Device0C(context, activityContext);
                break;
            case "OneTouch":
                deviceFlex = new DeviceFlex(context, activityContext);
                break;
        }
    }

    /**
     * Each call queues a separate Intent carrying the chunk as an extra. IntentService handles
     * queued Intents one at a time, so chunks reach the parser in the order they were queued.
     */
    public static void startAggregateAction(Context context, byte[] data) {
        Intent intent = new Intent(context, CollectorService.class);
        intent.setAction(processStartAction);
        intent.putExtra(receivedDataExtra, data);
        context.startService(intent);
    }

    /**
     * Passes data.length as the byte count, so the whole chunk is handed over. An
     * UnsupportedEncodingException is logged and only that chunk is lost; later chunks are still
     * dispatched. An id with no case falls through, and the data is ignored.
     */
    public final void dispatchToDevice(byte[] data, boolean lifoStatus) {
        switch (currentDeviceId) {
            case "1":
                try {
                    device01.aggregateData(data.length, data);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(logTag, "UnsupportedEncodingException", e);
                }
                break;
            case "2":
                try {
                    device02.aggregateData(data.length, data);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(logTag, "UnsupportedEncodingException", e);
                }
                break;
            case "4":
                try {
                    device04.aggregateData(data.length, data);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(logTag, "UnsupportedEncodingException", e);
                }
                break;
            case "8":
                try {
                    device08.aggregateData(data.length, data);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(logTag, "UnsupportedEncodingException", e);
                }
                break;
            case "0C":
                try {
                    device0C.agrregateData(data.length, data);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(logTag, "UnsupportedEncodingException", e);
                }
                break;
            case "OneTouch":
                try {
                    deviceFlex.aggregateData(data.length, data);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(logTag, "UnsupportedEncodingException", e);
                }
                break;
        }
    }

    public CollectorService() {
        super("CollectorService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (processStartAction.equals(action)) {
                boolean lifoStatus = intent.getBooleanExtra(lifoStatusExtra, false);
                byte[] dataToProcess = intent.getByteArrayExtra(receivedDataExtra);
                dispatchToDevice(dataToProcess, lifoStatus);
            }
        }
    }

}

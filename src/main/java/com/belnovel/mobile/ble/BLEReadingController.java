/*
 * Base for controllers that read records from a device: it adds state and event names for a
 * reading state machine on top of BLEController and reports its mode as READ, while subclasses
 * still supply setupFSM and reset.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleDevice;

abstract class BLEReadingController extends BLEController {
	public static final String FSM_STATE_SERVICE_DISCOVERY = "stateServiceDiscovery";
	public static final String FSM_STATE_READING = "stateReading";
	public static final String FSM_STATE_READING_SUCCESS = "stateReadingSuccess";
	public static final String FSM_STATE_READING_FAIL = "stateReadingFail";
    public static final String FSM_STATE_DONE = "stateDone";

    public static final String FSM_EVENT_ALL_RECORDS_RECEIVED = "eventAllRecordsReceived";
	public static final String FSM_EVENT_RECORD_RECEIVED = "eventRecordReceived";
	public static final String FSM_EVENT_READ_SUCCESS = "eventReadSuccess";
	public static final String FSM_EVENT_READ_FAIL = "eventReadFail";

	public BLEReadingController(RxBleDevice bleDevice, BluetoothPeripheral peripheral) {
		super(bleDevice, peripheral);
	}

	/**
	 * Fixed for the whole subclass tree, so any reading subclass is treated as a READ operation.
	 */
	@Override
	public ControllerMode operation() {
		return ControllerMode.READ;
	}
}

/*
 * Base for pairing controllers: adds pair success and failure state names to BLEController and
 * always reports its mode as PAIR, leaving setupFSM and reset to subclasses.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleDevice;

abstract class BLEScanningController extends BLEController {
	public static final String FSM_STATE_PAIR_FAIL = "statePairFail";
	public static final String FSM_STATE_PAIR_SUCCESS = "statePairSuccess";
	
	public BLEScanningController(RxBleDevice bleDevice, BluetoothPeripheral peripheral) {
		super(bleDevice, peripheral);
	}

	@Override
	public ControllerMode operation() {
		return ControllerMode.PAIR;
	}
}

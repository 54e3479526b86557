/*
 * Abstract base that turns GATT callbacks from an RxAndroidBle connection into string events for a
 * BelnovelFSM. Each callback first stores the latest connection and the characteristic or
 * descriptor it concerns in public fields. It then posts a success or fail event, chosen from the
 * status and passed through mapRawEventToActualEvent. Subclasses build the machine in setupFSM and
 * clear their own state in reset. The connect callback runs both before asking for service
 * discovery, and the discovered-services event then drives the machine forward.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.BelnovelLog;

abstract class BLEController extends BluetoothController {
	public static final String FSM_EVENT_GATT_DISCONNECT = "eventGattDisconnect";
    public static final String FSM_EVENT_SERVICES_DISCOVERED = "eventServicesDiscovered";
    public static final String FSM_EVENT_PAIR_SUCCESS = "eventPairSuccess";
    public static final String FSM_EVENT_PAIR_FAIL = "eventPairFail";
    public static final String FSM_EVENT_IGNORE = "eventIgnore";
    public static final String FSM_EVENT_CHARACTERISTIC_READ_SUCCESS = "eventCharacteristicReadSuccess";
    public static final String FSM_EVENT_CHARACTERISTIC_READ_FAIL = "eventCharacteristicReadFail";
    public static final String FSM_EVENT_CHARACTERISTIC_CHANGED = "eventCharacteristicChanged";
    public static final String FSM_EVENT_CHARACTERISTIC_WRITE_SUCCESS = "eventCharacteristicWriteSuccess";
    public static final String FSM_EVENT_CHARACTERISTIC_WRITE_FAIL = "eventCharacteristicWriteFail";
    public static final String FSM_EVENT_DESCRIPTOR_READ_SUCCESS = "eventDescriptorReadSuccess";
    public static final String FSM_EVENT_DESCRIPTOR_READ_FAIL = "eventDescriptorReadFail";
    public static final String FSM_EVENT_DESCRIPTOR_WRITE_SUCCESS = "eventDescriptorWriteSuccess";
    public static final String FSM_EVENT_DESCRIPTOR_WRITE_FAIL = "eventDescriptorWriteFail";
    /**
     * Latest connection handed to any callback; FSM handlers read it, with the two fields below,
     * to act on whatever raised the current event.
     */
    public RxBleConnection bluetoothGatt;
    public BelnovelFSM mFSM = new BelnovelFSM();
    /**
     * Overwritten on every characteristic callback and never cleared here, so it holds the last
     * characteristic seen, not necessarily the one the current state expects.
     */
    public BluetoothGattCharacteristic bluetoothGattCharacteristic = null;
    public BluetoothGattDescriptor bluetoothGattDescriptor = null;

    public BLEController(RxBleDevice bleDevice, BluetoothPeripheral peripheral) {
        super(bleDevice, peripheral);
    }

    /**
     * Called on each GATT connect right after setupFSM, so subclass state starts fresh for every
     * connection.
     */
    public abstract void reset();
	
	@Override
	public void onCharacteristicChanged(RxBleDevice bleDevice, RxBleConnection gatt, BluetoothGattCharacteristic characteristic) {
		// Only change notifications move the controller into READING; read and write completions
		// leave the state as it is.
		setState(ControllerState.READING);
		BelnovelLog.d("BLEController -- onCharacteristicChanged " + characteristic.getUuid().toString().toUpperCase());
		this.bluetoothGatt = gatt;
		this.bluetoothGattCharacteristic = characteristic;
		mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_CHARACTERISTIC_CHANGED));
	}
	
	@Override
	public void onCharacteristicRead(RxBleDevice bleDevice, RxBleConnection gatt, BluetoothGattCharacteristic characteristic, int status) {
		BelnovelLog.d("BLEController -- onCharacteristicRead " + characteristic.getUuid().toString().toUpperCase());
		this.bluetoothGatt = gatt;
		this.bluetoothGattCharacteristic = characteristic;
		// Any status other than GATT_SUCCESS (0) counts as failure, so the FSM sees exactly one of
		// the two events per completion.
		if (status == BluetoothGatt.GATT_SUCCESS) {
			mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_CHARACTERISTIC_READ_SUCCESS));
		} else {
			mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_CHARACTERISTIC_READ_FAIL));
		}
	}
	
	@Override
	public void onCharacteristicWrite(RxBleDevice bleDevice, RxBleConnection gatt, BluetoothGattCharacteristic characteristic, int status) {
		BelnovelLog.d("BLEController -- onCharacteristicWrite " + characteristic.getUuid().toString().toUpperCase());
		this.bluetoothGatt = gatt;
		this.bluetoothGattCharacteristic = characteristic;
		if (status == BluetoothGatt.GATT_SUCCESS) {
			mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_CHARACTERISTIC_WRITE_SUCCESS));
		} else {
			mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_CHARACTERISTIC_WRITE_FAIL));
		}
	}

    @Override
    public void onDescriptorRead(
            RxBleDevice bleDevice,
            RxBleConnection gatt,
            BluetoothGattDescriptor bluetoothGattDescriptor,
            int status) {
        BelnovelLog.d("BLEController -- onCharacteristicRead "
                + bluetoothGattDescriptor.getUuid().toString().toUpperCase());
        this.bluetoothGatt = gatt;
        this.bluetoothGattDescriptor = bluetoothGattDescriptor;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_DESCRIPTOR_READ_SUCCESS));
        } else {
            mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_DESCRIPTOR_READ_FAIL));
        }
    }

    @Override
    public void onDescriptorWrite(
            RxBleDevice bleDevice,
            RxBleConnection gatt,
            BluetoothGattDescriptor bluetoothGattDescriptor,
            int status) {
        BelnovelLog.d("BLEController -- onDescriptorWrite "
                + bluetoothGattDescriptor.getUuid().toString().toUpperCase());
        this.bluetoothGatt = gatt;
        this.bluetoothGattDescriptor = bluetoothGattDescriptor;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_DESCRIPTOR_WRITE_SUCCESS));
        } else {
            mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_DESCRIPTOR_WRITE_FAIL));
        }
    }
	
	@Override
	public void onGattConnected(RxBleDevice bleDevice, RxBleConnection gatt, int newState) {
		this.bluetoothGatt = gatt;
		BelnovelLog.d("BLEController -- Gatt connected " + this.getClass().getName() + " controller");
		// The machine must exist before discovery is requested, because onServicesDiscovered posts
		// straight into mFSM; reset follows so subclass state is cleared against the fresh
		// machine.
		setupFSM();
		reset();
		discoverServices(bleDevice, gatt);
	}
	
	@Override
	public void onGattDisconnected(RxBleDevice bleDevice, RxBleConnection gatt, int newState) {
		BelnovelLog.d("BLEController -- Gatt disconnected for " + this.getClass().getName() + " controller");
		// The stored connection is replaced only when one was already recorded; a disconnect
		// arriving before any connect leaves the field null.
		if (bluetoothGatt != null) {
			this.bluetoothGatt = gatt;
		}
		// A disconnect can arrive before onGattConnected ever ran, so the machine is built here if
		// needed to receive the disconnect event.
		if (!mFSM.isReady()) {
			setupFSM();
		}
		mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_GATT_DISCONNECT));
	}
	
	@Override
	public void onServicesDiscovered(RxBleDevice bleDevice, RxBleConnection gatt, int status) {
		BelnovelLog.d("BLEController -- onServicesDiscovered");
		this.bluetoothGatt = gatt;
		mFSM.postEvent(mapRawEventToActualEvent(FSM_EVENT_SERVICES_DISCOVERED));
	}

	public abstract void setupFSM();
	
	/**
	 * Reports an FSM-level failure as CommunicationFailure through the inherited error handler.
	 */
	public void fail() {
		handleError(BluetoothError.CommunicationFailure);
	}

    /**
     * Identity by default; a subclass can override it to rename generic events, e.g. turning
     * eventCharacteristicChanged into an event its own state table listens for.
     */
    public String mapRawEventToActualEvent(String event) {
        return event;
    }
}

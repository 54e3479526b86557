/*
 * Takes one blood-pressure measurement from characteristic notifications, decodes systolic,
 * diastolic and an optional pulse, and submits them as a single Biometrics record through
 * handleSuccess.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.mobile.record.Biometrics;

import java.math.BigDecimal;

class BloodPressureReadingController extends BluetoothReadingController {

	/**
	 * Flags byte plus systolic and diastolic, two bytes each at offsets 1 and 3.
	 */
	private final int VALID_DATA_LENGTH = 5;
	
	public BigDecimal systolic;
	/**
	 * Must start at zero: the guard in onCharacteristicChanged treats a nonzero diastolic as
	 * already read.
	 */
	public BigDecimal diastolic = new BigDecimal(0);
	public BigDecimal pulse;

	public BloodPressureReadingController(RxBleDevice device, BluetoothPeripheral peripheral) {
		super(device, peripheral);
	}

	public void bloodPressureReadingFromData(BluetoothGattCharacteristic bp) {
		systolic = BLEStandard.Util.readBigDecimalFromCharacteristic(bp, BluetoothGattCharacteristic.FORMAT_UINT16, 1);
		diastolic = BLEStandard.Util.readBigDecimalFromCharacteristic(bp, BluetoothGattCharacteristic.FORMAT_UINT16, 3);
		// Flags bit 1 marks the 7-byte timestamp, bit 2 the pulse rate that follows it.
		byte[] value = bp.getValue();
		// Example: flags 0x06 sets both bits, so pulse is read at offset 14 and needs at least 16
		// bytes; flags 0x04 alone reads it at offset 7, needing 9.
		int pulseOffset = (value[0] & 0x02) != 0 ? 14 : 7;
		pulse = (value[0] & 0x04) != 0 && value.length >= pulseOffset + 2
				? BLEStandard.Util.readBigDecimalFromCharacteristic(bp, BluetoothGattCharacteristic.FORMAT_UINT16, pulseOffset)
				: null;
	}

	@Override
	public void onCharacteristicChanged(RxBleDevice bleDevice, RxBleConnection gatt, BluetoothGattCharacteristic characteristic) {
		// Only the first complete reading is taken.
		if (characteristic.getValue().length >= VALID_DATA_LENGTH && diastolic.intValue() == 0) {
			setState(ControllerState.READING);
			bloodPressureReadingFromData(characteristic);
			writeBloodPressureRecordAndSubmit();
		}
	}

	public void writeBloodPressureRecordAndSubmit() {
		Biometrics bp = new Biometrics(bluetoothPeripheral);
		bp.setDiastolic(diastolic);
		bp.setSystolic(systolic);
		// Pulse may be null here when its flag is clear or the data is too short.
		bp.setRestingHeartrate(pulse);
		records.add(bp);
		handleSuccess(getBluetoothPeripheral(), records);
	}
}

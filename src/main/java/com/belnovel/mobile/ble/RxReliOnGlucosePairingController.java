/*
 * Adds a clock sync to the scanning controller's connection handling. Once the base handling
 * completes, it reads the meter's software revision, picks the time-sync characteristic that
 * revision calls for, and writes the phone's current local time to it. Any records the base
 * handling produced are discarded, and the connection stream completes without emitting any.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.ByteUtil;
import com.belnovel.mobile.record.Record;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.UUID;

final class RxReliOnGlucosePairingController extends RxBleScanningController {
	public static final String TIME_SYNC_CHARACTERISTIC_WRITE_V1 =   "0000FFF1-0000-1000-8000-00805F9B34FB"; // version < 1.5
	public static final String TIME_SYNC_CHARACTERISTIC_WRITE_V2 =   "C4DEA3BC-5A9D-11E9-8647-D663BD873D93"; // version >= 1.5
	public static final String SOFTWARE_REVISION_CHARACTERISTIC =  "00002A28-0000-1000-8000-00805F9B34FB"; // version firmware

	public static final String CUSTOM_SERVICE_V1 =    "0000FFF0-0000-1000-8000-00805F9B34FB"; // version < 1.5
	public static final String CUSTOM_SERVICE_V2 =    "C4DEA010-5A9D-11E9-8647-D663BD873D93"; // version >= 1.5

	public static final byte CUSTOM_SERVICE_WRITE_OP_CODE = (byte) 0xc0;

	public static final byte CUSTOM_SERVICE_WRITE_NULL = (byte) 0x00;
	public static final byte CUSTOM_SERVICE_WRITE_OPERAND = (byte) 0x01;
	// Operator
	public static final byte CUSTOM_SERVICE_WRITE_OPERATOR = (byte) 0x03;

	/**
	 * Builds 10 bytes: op code, operator, operand, a zero byte, then year (two bytes, little-endian),
	 * month, day, hour, minute. Each (byte) cast keeps only the low 8 bits.
	 */
	private static byte[] getTime() {
		// Uses the system default zone, so the meter receives the phone's local wall-clock time.
		ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());

		ByteBuffer operandArray = ByteBuffer.allocate(10)
				.order(java.nio.ByteOrder.LITTLE_ENDIAN)
				.put(CUSTOM_SERVICE_WRITE_OP_CODE)
				.put(CUSTOM_SERVICE_WRITE_OPERATOR)
				.put(CUSTOM_SERVICE_WRITE_OPERAND)
				.put(CUSTOM_SERVICE_WRITE_NULL)
				.putShort((short) now.getYear())
				.put((byte) now.getMonthValue())
				.put((byte) now.getDayOfMonth())
				.put((byte) now.getHour())
				.put((byte) now.getMinute());

		return operandArray.array();
	}

	private static Completable setTime(RxBleConnection connection) {
		// The revision's first three characters are parsed as a number: a revision starting "1.4"
		// gives 1.4 and selects V1, while 1.5 or higher selects V2. A string shorter than three
		// characters, or one that is not numeric, throws, and the returned Completable then fails.
		return connection.readCharacteristic(UUID.fromString(SOFTWARE_REVISION_CHARACTERISTIC)).flatMap(bytes -> {
			String bytesAsString = ByteUtil.bytesToString(bytes);
			String versionString = bytesAsString.substring(0, 3);
			float version = Float.parseFloat(versionString);

			String characteristic;
			if (version < 1.5) {
				characteristic = TIME_SYNC_CHARACTERISTIC_WRITE_V1;
			} else {
				characteristic = TIME_SYNC_CHARACTERISTIC_WRITE_V2;
			}

			// Notifications are set up before the write and merged with it, so a notification sent
			// in answer to the write is not missed. firstOrError completes on the first
			// notification that arrives.
			return connection.setupNotification(UUID.fromString(characteristic)).flatMap(it ->
					it.mergeWith(connection.writeCharacteristic(UUID.fromString(characteristic), getTime()).ignoreElement())
			).firstOrError();
		}).ignoreElement();
	}

	@Override
	public Observable<Record> handleConnection(RxBleConnection connection) {
		// The time write starts only after the base handling completes, and the returned stream
		// then completes empty.
		return super.handleConnection(connection).ignoreElements()
				.andThen(setTime(connection))
				.andThen(Observable.empty());
	}

	public RxReliOnGlucosePairingController(RxBleDevice device, BluetoothPeripheral peripheral) {
		super(device, peripheral);
	}
}

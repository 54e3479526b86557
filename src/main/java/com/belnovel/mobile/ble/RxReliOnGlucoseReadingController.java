/*
 * Fetches the meter's most recent readings, up to 20, by asking for the record count and then
 * requesting the records past a computed index.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

final class RxReliOnGlucoseReadingController extends RxBleGlucoseReadingController {
	@Override
	public Observable<BLEStandard.Glucose.GlucoseReading> getLast20Readings(RxBleConnection connection) {
		return getNumberOfRecords(connection).flatMap(numberOfRecords -> {
			if (numberOfRecords == 0) {
				return Single.just(Collections.<BLEStandard.Glucose.GlucoseReading>emptyList());
			}

			// With 35 records, first is 15; with 8 records, it is 0. If that request returns
			// nothing, the request is retried from index 1.
			int first = numberOfRecords >= 20 ? numberOfRecords - 20 : 0;
			return recordsGreaterThan(connection, first).flatMap(values -> {
				if (values.size() > 0) {
					return Single.just(values);
				} else {
					return recordsGreaterThan(connection, 1);
				}
			});
		}).flatMapObservable(Observable::fromIterable);
	}

	public RxReliOnGlucoseReadingController(RxBleDevice rxBleDevice, BluetoothPeripheral peripheral) {
		super(rxBleDevice, peripheral);
	}
}

/*
 * Collects heart-rate notifications for up to the peripheral's reading timeout, capped at 60
 * seconds, and reduces them to one Biometrics record holding the minimum, maximum and median rate.
 * All of the work happens in the single reactive chain built by handleConnection.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

class RxHeartRateReadingController extends RxBleReadingController{

    @Override
    public Record parseRecord(byte[] data) {
        return null;
    }

    public RxHeartRateReadingController(RxBleDevice rxBleDevice, BluetoothPeripheral peripheral) {
        super(rxBleDevice, peripheral);
    }

    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        // listen for at most 60 seconds
        int timeoutSecs = Math.min(getBluetoothPeripheral().getReadingTimeoutInterval(), 60);
        // Packets that pass isValidBytes are decoded by the standard heart-rate measurement
        // parser, and values of zero or below are dropped. A disconnect ends the stream normally,
        // so readings gathered before it still count, while other errors propagate. If no positive
        // value remains, switchIfEmpty fails with CommunicationFailure.
        return BluetoothController.setupCharacteristic(connection, getBluetoothPeripheral().getCharacteristic())
                .filter(this::isValidBytes).take(timeoutSecs, TimeUnit.SECONDS).onErrorResumeNext(err -> {
                    if (err instanceof BleDisconnectedException) {
                        return Observable.empty();
                    } else {
                        return Observable.error(err);
                    }
                }).map(BLEStandard.HeartRateService.Measurement::parse).filter(it -> it.compareTo(BigDecimal.ZERO) > 0)
                .switchIfEmpty(Observable.error(new BelnovelBluetoothException(BluetoothError.CommunicationFailure))).toSortedList()
                .filter(list -> !list.isEmpty()).map(sorted -> {
                    // For even sizes the median is the upper middle value: sorted [60, 72, 80, 95]
                    // gives index 4 / 2 = 2, which is 80. The minimum, 60, fills both the resting
                    // and the minimum heart rate.
                    BigDecimal median = sorted.get(sorted.size() / 2);
                    BigDecimal max = sorted.get(sorted.size() - 1);
                    BigDecimal min = sorted.get(0);

                    Biometrics biometric = new Biometrics(getBluetoothPeripheral());
                    biometric.setRestingHeartrate(min);
                    biometric.setMaxHeartRate(max);
                    biometric.setMinHeartRate(min);
                    biometric.setMedianHeartRate(median);

                    return biometric;
                }).flatMapObservable(Observable::just);
    }

}

/*
 * Pairs a scale by registering a new user under a random consent code and then confirming that
 * code. handleConnection runs strictly in order: the parent's empty handler, a current-time write,
 * writeNewUser, then validateUserCode with the index and code that writeNewUser returned. On
 * success it saves both into the peripheral's session data under the device MAC. The stream
 * completes without emitting records, and any failed step ends it with an error.
 */
package com.belnovel.mobile.ble;

import android.util.Pair;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class RxBuererScalePairingController extends RxBleScanningController {

    public RxBuererScalePairingController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    /**
     * Returns a code from 1 to 9999: nextInt(9999) gives 0 to 9998 and the +1 shifts the range, so
     * zero never occurs and the value fits the signed short written to the scale.
     */
    private static int generateConsent() {
        Random random = new SecureRandom();

        return random.nextInt(9999) + 1;
    }

    /**
     * Reuses the existing session data for this MAC or starts a new map. It then replaces any
     * earlier consentCodes map with one holding only this user, so a later pairing overwrites the
     * previous user.
     */
    private static void saveConsentCode(BluetoothPeripheral peripheral, String macAddress, Pair<Integer, Integer> consentCodePair) {
        BelnovelLog.i("Saving Consent Code");

        ConcurrentHashMap<String, Object> sessionData = peripheral.getSessionData(macAddress);

        if (sessionData == null) {
            sessionData = new ConcurrentHashMap<>();
        }

        HashMap<Integer, Integer> pairedUsersLookup = new HashMap<>();

        pairedUsersLookup.put(consentCodePair.first, consentCodePair.second);

        sessionData.put("consentCodes", pairedUsersLookup);
        sessionData.put("pairedUserIndex", consentCodePair.first);

        peripheral.setSessionData(macAddress, sessionData);
    }

    /**
     * Writes opcode 2, the user index and the code as a 4-byte little-endian packet; for index 3
     * and code 4321 the packet is 02 03 E1 10. It takes the first indication whose second byte is
     * 2 and compares it with a fixed array. A mismatch fails with "Invalid Consent Code".
     */
    private static Single<Pair<Integer, Integer>> validateUserCode(RxBleConnection connection, int userIndex, int consentCode) {
        return connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode(""))
                .flatMap(indicateObservable -> indicateObservable)
                .filter(bytes -> bytes[1] == 2)
                .mergeWith(
                        connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(""),
                                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                                        .put((byte) 2)
                                        .put((byte) userIndex)
                                        .putShort((short) consentCode)
                                        .array()).ignoreElement()
                )
                .flatMapSingle(bytes -> {
                    if (Arrays.equals(bytes, new byte[]{})) {
                        return Single.just(new Pair<>(userIndex, consentCode));
                    }

                    return Single.error(new RuntimeException("Invalid Consent Code"));

                })
                .firstOrError();

    }

    /**
     * Writes opcode 1 and the new code as 3 little-endian bytes, then waits for the first
     * indication whose second byte is 1. The scale-assigned user index is read from the fourth
     * byte of that reply and returned paired with the code.
     */
    private static Single<Pair<Integer, Integer>> writeNewUser(RxBleConnection connection) {
        int consentCode = RxBuererScalePairingController.generateConsent();

        return connection.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode(""))
                .flatMap(indicateObservable -> indicateObservable)
                .filter(bytes -> bytes[1] == 1)
                .mergeWith(
                        connection.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode(""),
                                ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN)
                                        .put((byte) 1)
                                        .putShort((short) consentCode)
                                        .array()).ignoreElement())
                .flatMapSingle(bytes -> Single.just(new Pair<>((int) bytes[3], consentCode)))
                .firstOrError();
    }

    @Override
    public Observable<Record> handleConnection(RxBleConnection connection) {
        return super.handleConnection(connection)
                .ignoreElements()
                .andThen(BluetoothController.writeSIGCurrentTime(connection))
                .ignoreElement()
                .andThen(RxBuererScalePairingController.writeNewUser(connection))
                .flatMapCompletable(consentCodePair ->
                        RxBuererScalePairingController.validateUserCode(connection, consentCodePair.first, consentCodePair.second)
                                .doOnSuccess(userIndexConsentCodePair -> saveConsentCode(bluetoothPeripheral, bluetoothDevice.getMacAddress(), userIndexConsentCodePair))
                                .ignoreElement())
                .andThen(Observable.empty());
    }
}

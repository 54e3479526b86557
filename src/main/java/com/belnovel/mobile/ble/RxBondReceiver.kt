/*
 * Wraps Android's bonding flow in a Completable. A device that is already bonded completes at
 * once. Otherwise a broadcast receiver is registered for bond-state changes, createBond is called,
 * and the receiver decides between completion and failure. The receiver is unregistered when the
 * Completable ends or is disposed.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import com.belnovel.mobile.BelnovelMobile
import io.reactivex.Completable

/**
 * With the default maxRetryCount of 1, retry resubscribes once after an error, so a failed bond is
 * tried twice in total, and each attempt registers its own receiver.
 */
fun BluetoothDevice.createRxBond(context: Context = BelnovelMobile.getApplicationContext(), maxRetryCount: Long = 1): Completable {
    try {
        // Reading bondState can throw SecurityException when Bluetooth permission is missing,
        // which is reported as InvalidPermissions.
        if (bondState == BluetoothDevice.BOND_BONDED) {
            return Completable.complete()
        }
    } catch (e: SecurityException) {
        return Completable.error(BelnovelBluetoothException(BluetoothError.InvalidPermissions,
            cause = e))
    }

    return Completable.create { emitter ->
        if (emitter.isDisposed) {
            return@create
        }

        // create a receiver to notify us of changes
        val receiver = RxBondingReceiver(this, emitter)

        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        }

        // The receiver is registered before createBond so that no state change caused by this
        // request is missed.
        context.registerReceiver(receiver, filter)

        // initiate bond request
        try {
            this.createBond()
        } catch (e: SecurityException) {
            emitter.onError(BelnovelBluetoothException(BluetoothError.InvalidPermissions, cause = e))
        }

        // when the Completable disposes
        emitter.setCancellable {
            context.unregisterReceiver(receiver)
        }
    }.retry(maxRetryCount)
}

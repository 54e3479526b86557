/*
 * Bridges the BLE layer's RxJava and listener APIs into suspending coroutine calls, and supplies a
 * shared sink for errors that reached no subscriber. errorHandler sorts each stray throwable by
 * its cause or type and logs it at a matching level. pairWithOS subscribes to createRxBond and
 * resumes the caller on success or error. BluetoothOperationDriver.suspend hands performOperation
 * a listener that resumes the caller with the records or the failure. Both functions stop the
 * underlying work when the coroutine is cancelled.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.record.Record
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal val errorHandler: Consumer<in Throwable> = Consumer {
    // Fall-through handler for otherwise unhandled errors such as UndeliverableException.

    val nested = it.cause
    when {
        // The cause is checked before the outer type, so an UndeliverableException that wraps a
        // disconnection is only logged at debug level and its stack trace is not logged.
        nested is BleDisconnectedException -> {
            BelnovelLog.d("An unexpected device disconnection occurred: ${nested.message}")
        }
        it is UndeliverableException -> {
            BelnovelLog.d("An error was not deliverable: ${it.message}")
            BelnovelLog.e(it)
        }
        it is CompositeException -> {
            // Each inner exception is logged on its own, so every stack trace is kept.
            it.exceptions.forEach { exception ->
                BelnovelLog.e(exception, "Uncaught error.")
            }
        }
        else -> {
            BelnovelLog.w(it, "Uncaught error.")
        }
    }
}

internal suspend fun BluetoothDevice.pairWithOS(context: Context, maxRetryCount: Long = 1) =
    suspendCancellableCoroutine<Unit> {
        val disposable = createRxBond(context, maxRetryCount).subscribe({
            it.resume(Unit)
        }, { exception ->
            it.resumeWithException(exception)
        })
        // Disposing the subscription on cancellation stops the bonding stream, so it cannot resume
        // a coroutine that has already been cancelled.
        it.invokeOnCancellation {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

internal suspend fun BluetoothOperationDriver.suspend() = suspendCancellableCoroutine<List<Record>> {
    val listener = object : BluetoothOperationListener {
        override fun onFail(
            bluetoothController: BluetoothOperationDriver,
            bluetoothErrorCode: BelnovelBluetoothException
        ) {
            it.resumeWithException(bluetoothErrorCode)
        }

        override fun onSuccess(
            bluetoothController: BluetoothOperationDriver,
            records: MutableList<Record>
        ) {
            // toList copies the listener's mutable list, so later changes to that list do not
            // reach the caller.
            it.resume(records.toList())
        }
    }
    it.invokeOnCancellation { _ ->
        cancelOperation()
    }
    try {
        performOperation(listener)
    } catch (t: Throwable) {
        // Synchronous failures from performOperation come out as a CommunicationFailure with the
        // original throwable kept as the cause.
        it.resumeWithException(BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = t))
    }
}

package com.belnovel.mobile.ble

import com.google.common.util.concurrent.ListenableFuture
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.Session
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.rx2.rxSingle

/**
 * Prepares the [BluetoothRequest] to be enqueued and its [CompletableFuture]
 */
@Throws(BelnovelBluetoothException::class)
fun <T : BluetoothResult> BluetoothRequest<T>.asCompletableFuture(): CompletableFuture<T> =
    CoroutineScope(BluetoothDispatchers.bluetooth).async {
        // enqueue() runs inside async, so a NoUser failure completes the returned future
        // exceptionally; it is not thrown by this call.
        enqueue()
    }
        .asCompletableFuture()

/**
 * Prepares the [BluetoothRequest] to be enqueued and its [ListenableFuture]
 */
@Throws(BelnovelBluetoothException::class)
fun <T : BluetoothResult> BluetoothRequest<T>.asListenableFuture(): ListenableFuture<T> =
    CoroutineScope(BluetoothDispatchers.bluetooth).async {
        enqueue()
    }
        .asListenableFuture()

/**
 * Verify the current user is valid and places the [BluetoothRequest] into the appropriate thread.
 * @return result of the [BluetoothRequest]
 * @exception [BelnovelBluetoothException] will be thrown with [BluetoothError.NoUser] if the current user is invalid
 */
@Throws(BelnovelBluetoothException::class)
suspend fun <T : BluetoothResult> BluetoothRequest<T>.enqueue(): T =
    when {
        // The session is checked when the coroutine runs, not when the future or Single is built.
        // For asSingle that means on each subscription.
        Session.isValid() -> BelnovelBluetoothInitializer.rxBluetoothModule.requestExecutor.enqueue(this)
        else -> throw BelnovelBluetoothException(BluetoothError.NoUser,
            "Current User cannot perform this action",
            InvalidUserException(
                "Invalid User: organization:%s user:%s".format(Locale.getDefault(),
                    Session.getInstance().user?.organizationID, Session.getInstance().user?.belnovelUserID),
                Session.getInstance().user))
    }

/**
 * Prepares the [BluetoothRequest] to be enqueued and its [Single]
 */
@Throws(BelnovelBluetoothException::class)
fun <T : BluetoothResult> BluetoothRequest<T>.asSingle(): Single<T> =
    rxSingle { enqueue() }

package com.belnovel.mobile.ble

import io.reactivex.functions.BiConsumer

internal class CompletionHandlerInvoker constructor(private val request: BluetoothRequest<*>):
    BiConsumer<BluetoothResult, Throwable> {
    // Either the result or the error is null, depending on how the request ended
    override fun accept(result: BluetoothResult?, e: Throwable?) {
        // The error is passed through as is, so handlers receive null on success.
        request.onCompleted?.onComplete(e)
    }
}

/*
 * Calls the request's onStart callback, if one is set, as soon as a subscription to the request
 * begins.
 */
package com.belnovel.mobile.ble

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class OnStartInvoker<T : BluetoothResult> constructor(private val request: BluetoothRequest<T>):
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        request.onStart?.onStart()
    }
}

/*
 * Tells the module's background delegate that a foreground scan is starting, at the moment a
 * subscription begins.
 */
package com.belnovel.mobile.ble

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ForegroundScanStartNotifier<T> constructor(private val module: RxBluetoothModule):
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        module.backgroundDelegate.onForegroundScanStart()
    }
}

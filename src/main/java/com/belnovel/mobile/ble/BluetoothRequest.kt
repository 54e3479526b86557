/*
 * Request base with nullable start handler, completion handler and timeout, all unset by default.
 */
package com.belnovel.mobile.ble

import java.time.Duration

sealed class BluetoothRequest<out T : BluetoothResult> {

    open var onStart: OnStartHandler? = null
    open var onCompleted: OnCompleteHandler? = null
    open val timeout: Duration? = null
}

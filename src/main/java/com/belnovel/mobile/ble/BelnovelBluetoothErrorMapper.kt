package com.belnovel.mobile.ble

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeoutException

internal object BelnovelBluetoothErrorMapper : Function<Throwable, SingleSource<out BluetoothResult>> {
    override fun apply(t: Throwable): SingleSource<out BluetoothResult> {
        // Every failure leaves as a BelnovelBluetoothException. Existing ones pass unchanged,
        // timeouts become ConnectionTimeout and anything else becomes CommunicationFailure,
        // keeping the original as cause.
        return when (t) {
            is BelnovelBluetoothException -> {
                Single.error(t)
            }
            is TimeoutException -> {
                Single.error(BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = t))
            }
            else -> {
                Single.error(BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = t))
            }
        }
    }
}

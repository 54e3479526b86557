/*
 * Callbacks a payment flow uses to report loading state, success, or cancellation with an optional
 * error message.
 */
package com.gardafen.members.sdk.utils.payment

interface IPaymentListener {
    fun onPaymentLoading(isLoading : Boolean)

    fun onPaymentSuccess()

    fun onPaymentCancel(error: String? = null)
}

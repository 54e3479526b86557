/*
 * Contract for starting a payment for a given price, reporting progress to an optional listener.
 */
package com.gardafen.members.sdk.utils.payment

interface IPaymentHelper {
    fun startPaymentService(price: String, paymentListener: IPaymentListener?)
}

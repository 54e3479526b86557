/*
 * Runs a PayPal checkout: it posts payment parameters to the server, opens the returned approval
 * page in a modal web view, and then confirms or cancels the order depending on where that page
 * navigates. Network calls run one at a time on a single background executor, and their results
 * are handed back to the main thread through a Handler before the listener or navigation is
 * touched. The token returned by the first call is kept in paypalToken and reused by the confirm
 * and cancel calls, so those only make sense after a successful payment request. On success the
 * token is also stored in the shared URL request parameters for later requests.
 */
package com.gardafen.members.sdk.utils.payment.paypal

import com.gardafen.members.sdk.utils.extensions.localized
import android.os.Handler
import android.os.Looper
import android.util.Pair
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.controllers.shared.NavigationController
import com.gardafen.members.sdk.utils.payment.IPaymentHelper
import com.gardafen.members.sdk.utils.payment.IPaymentListener
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class PayPalHelper(
    private val dataProvider: IVCDataProvider
) : IPaymentHelper {

    /**
     * Set from the payment response and sent back with the confirm and cancel requests; reset to
     * empty after a cancel.
     */
    private var paypalToken = ""
    private var paymentListener : IPaymentListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread keeps payment, confirm and cancel requests in the order they were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val baseController: BaseViewController
        get() = dataProvider.baseController

    private val navigationController: NavigationController
        get() = dataProvider.navigationController

    /**
     * Resolved on every access, falling back to a request built by the base controller when the
     * data provider has none.
     */
    private val urlRequest: URLRequest
        get() = dataProvider.urlRequest ?: baseController.buildURLRequest()

    // region IPaymentHelper
    override fun startPaymentService(price: String, paymentListener: IPaymentListener?) {
        // Stored before any request so callbacks from this run reach the new listener.
        this.paymentListener = paymentListener
        // Removes the token and masked card number left in the shared request parameters by an
        // earlier payment.
        clearPaymentParams()
        submitPayment(buildPaymentParams(price))
    }
    // endregion
    // region PayPal
    /**
     * Confirms the approved payment on the background executor
     */
    private fun approvePayment(payerId: String) {
        executor.execute {
            confirmPayment(payerId)
        }
    }

     /**
      * The cancel request runs on the executor and the token is cleared only afterwards on the
      * main thread, so the request still carries it; the listener and modal are handled at once
      * without waiting for the server.
      */
     private fun cancelPayment() {
        executor.execute {
            sendCancelRequest()
            mainHandler.post { paypalToken = "" }
        }
        paymentListener?.onPaymentCancel()
        navigationController.hideModalScreen()
    }

    /**
     * Constructs the PayPal request parameters
     */
    private fun buildPaymentParams(price: String): HashMap<String, Any> {
        // Both popup callbacks hold placeholder values, and popup is turned off in the payment map
        // below.
        val popup_event: HashMap<String, Any> = hashMapOf(
            "on_start" to "tmp",
            "on_complete" to "tmp"
        )

        val payment: HashMap<String, Any?> = hashMapOf(
            "amount" to price,
            "digital" to "true",
            "mobile" to "true",
            "recurring" to "false",
            "popup" to "false",
            "popup_event" to popup_event
        )

        // member_id is forwarded only when the shared request already carries one.
        if (urlRequest.params.containsKey("member_id")) {
            payment["member_id"] = urlRequest.params["member_id"]
        }

        ApiInstance.currentUser?.let { user ->
            payment["logged_in_member_id"] = user.memberID
        }

        // For a price of "9.99" this yields {payment: {amount: "9.99", digital: "true", ...},
        // commit: "Pay"}, with member ids added when available.
        return hashMapOf<String, Any>(
            "payment" to payment,
            "commit" to "Pay"
        )
    }

    private fun submitPayment(params: HashMap<String, Any>) {
        // Loading is reported before the background call and turned off again by either outcome
        // handler.
        paymentListener?.onPaymentLoading(true)
        executor.execute {
            sendPaymentRequest(params)
        }
    }

    private fun sendPaymentRequest(params: HashMap<String, Any>) {
        val response = ApiInstance.gardafenAPI.makeApiCall(
            GardafenAPI.HTTPMethod.POST,
            "paypal/payments",
            params,
            false
        )

        // Both outcomes are posted to the main thread.
        if (response.first as Boolean) {
            mainHandler.post {
                handlePaymentResponse(response)
            }
        } else {
            mainHandler.post {
                paymentListener?.onPaymentLoading(false)
                paymentListener?.onPaymentCancel("Something went wrong with Paypal. Please try again later or select a different payment method.".localized())
            }
        }
    }

    private fun handlePaymentResponse(response: Pair<Boolean, *>) {
        // A successful response is expected to carry a JSONObject with request_url and token;
        // optString yields an empty string for a missing key.
        val paypalData: JSONObject = response.second as JSONObject
        val paypalUrl = paypalData.optString("request_url")

        // save token
        paypalToken = paypalData.optString("token")
        ApiInstance.activityHelper?.trackScreen("Paypal")
        paymentListener?.onPaymentLoading(false)

        // The handler reports the PayPal redirect: a success page with a PayerID confirms the
        // order, while the cancel page or the cancel button cancels it.
        navigationController.showWebViewModal(
            urlString = paypalUrl,
            delegate = PayPalWebViewHandler(
                onSuccess = { payerId ->
                    approvePayment(payerId)
                },
                onCancel = {
                    cancelPayment()
                }
            ),
            isLegacyProtocolModal = false
        )
    }

    /**
     * User has approved an order. Confirm the payment with the server.
     */
    private fun confirmPayment(payerId: String) {
        val params = hashMapOf<String, Any>(
            "token" to paypalToken,
            "PayerID" to payerId
        )
        // Runs on the executor and reads the token saved by handlePaymentResponse.
        val response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "paypal/payments/success", params, false)

        mainHandler.post {
            handleConfirmResponse(response)
        }
    }

    private fun handleConfirmResponse(response: Pair<Boolean, *>) {
        // The modal is closed whatever the outcome.
        navigationController.hideModalScreen()
        if (response.first) {
            // Old values are cleared first, then the confirmed token is stored where later
            // requests through urlRequest pick it up.
            clearPaymentParams()
            urlRequest.params["paypal_token"] = paypalToken
            paymentListener?.onPaymentSuccess()
        } else {
            val errorMessage = "Something went wrong with Paypal. Please try again later or select a different payment method.".localized()
            paymentListener?.onPaymentCancel(errorMessage)
        }
    }

    /**
     * Tell the server that the current PayPal order was cancelled
     */
    private fun sendCancelRequest() {
        val params = hashMapOf<String, Any>("token" to paypalToken)
        ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.GET, "paypal/payments/cancel", params, false)
    }

    private fun clearPaymentParams() {
        urlRequest.params.remove("paypal_token")
        urlRequest.params.remove("cc_info.masked_card_number")
    }
    // endregion
    // region Lambda callbacks
	/**
	 * Convenience method for invoking PayPal checkout with callback lambdas.
	 */
	fun startPaymentService(
        price: String,
        onLoading: (Boolean) -> Unit = {_ ->},
        onSuccess: () -> Unit = {},
        onCancel: (String?) -> Unit = {_ ->}
    ) {
        // Wraps the three lambdas in an IPaymentListener so callers can leave out the ones they do
        // not need; each default does nothing.
        startPaymentService(price, object: IPaymentListener {
            override fun onPaymentCancel(error: String?) {
                onCancel(error)
            }

            override fun onPaymentLoading(isLoading: Boolean) {
                onLoading(isLoading)
            }

            override fun onPaymentSuccess() {
                onSuccess()
            }
        })
	}
    // endregion
}

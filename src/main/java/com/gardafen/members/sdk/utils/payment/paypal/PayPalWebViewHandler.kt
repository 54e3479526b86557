/*
 * Watches navigation in the PayPal checkout web view and turns the redirects coming back from
 * PayPal into success or cancel callbacks. shouldOverrideUrlLoading intercepts any URL carrying a
 * PayerID query value or a payments success or cancel path, and the modal's cancel button also
 * triggers onCancel.
 */
package com.gardafen.members.sdk.utils.payment.paypal

import android.net.UrlQuerySanitizer
import android.view.View
import android.webkit.WebView
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.NavigationController
import com.gardafen.members.sdk.utils.Logger
import java.net.URL

class PayPalWebViewHandler(
    private val onSuccess: (payerId: String) -> Unit,
    private val onCancel: () -> Unit
) : NavigationController.WebViewHandler {

    override fun shouldOverrideUrlLoading(view: WebView?, urlRaw: String?): Boolean {
        return try {
            val url = URL(urlRaw)
            val sanitizer = UrlQuerySanitizer(urlRaw)
            val payerId = sanitizer.getValue("PayerID")
            val isSuccessUrl = url.path.contains("paypal/payments/success")
            val isCancelUrl = url.path.contains("paypal/payments/cancel")
            // For example, .../paypal/payments/success?PayerID=ABC is intercepted and calls
            // onSuccess("ABC"); a URL with a PayerID but neither path is still intercepted with no
            // callback; other URLs load normally.
            when {
                ((null != payerId) || isSuccessUrl || isCancelUrl) -> true.also {
                    when {
                        isSuccessUrl && (null != payerId) -> {
                            onSuccess(payerId)
                        }
                        isCancelUrl -> {
                            onCancel()
                        }
                    }
                }
                else -> false
            }
        } catch (exception: Exception) {
            // An unparsable URL is logged and left to load normally.
            Logger.TDLogE(this, " error in webview callback: " + exception.message)
            false
        }
    }

    override fun onViewInflated(v: View?) {
        v?.findViewById<View>(R.id.modal_webview_cancel_button)?.apply {
            setOnClickListener(this@PayPalWebViewHandler::onCancelClick)
        }
    }

    override fun onPageFinished(root: View?, wv: WebView?, url: String?) {
        //Inconsequential
    }

    override fun onPageStarted(root: View?, wv: WebView?, url: String?) {
        //Inconsequential
    }

    private fun onCancelClick(view: View) {
        onCancel()
    }
}

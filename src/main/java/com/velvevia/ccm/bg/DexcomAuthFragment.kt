/*
 * Shows the Dexcom sign-in page in a WebView and passes the outcome to the activity-scoped
 * DexcomConnectViewModel. Once the view is ready, the page at viewModel.dexcomUrl loads, and every
 * navigation goes through DexcomWebViewClient into shouldInterceptRedirect. A URL that starts with
 * the configured redirect URL, or any navigation while offline, ends the flow in finishAuth.
 * finishAuth sends the URL as a Uri, or null when offline, to sendAuthCode and then navigates back
 * up. Other URLs are reloaded if convertToHttps changes them; otherwise the WebView handles them
 * as usual.
 */
package com.velvevia.ccm.bg

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentWebViewBinding
import com.velvevia.ccm.extensions.convertToHttps
import com.velvevia.ccm.extensions.safeNavigateUp
import com.velvevia.ccm.viewmodel.DexcomConnectViewModel

class DexcomAuthFragment : BaseFragment(R.layout.fragment_web_view) {

    /**
     * Scoped to the hosting activity, so the code sent through sendAuthCode outlives this
     * fragment.
     */
    private val viewModel: DexcomConnectViewModel by activityViewModels()
    private val binding: FragmentWebViewBinding by viewBinding(FragmentWebViewBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolBar = binding.toolbarLayout.toolbar
        setNavToolBar(toolBar, R.string.dexcom_connecting_header, true)

        toolBar.setupWithNavController(toolBar.findNavController())

        val webview = binding.webview
        webview.webViewClient = DexcomWebViewClient()

        // enable javascript
        webview.settings?.javaScriptEnabled = true

        // navigate to webpage
        val url = viewModel.dexcomUrl
        webview.loadUrl(url.toString())
    }

    private fun shouldInterceptRedirect(url: String?): Boolean {
        val urlRedirect = url != null && url.startsWith(
            viewModel.dexcomConfig?.redirectUrl.orEmpty()
        )
        // When offline, every URL is intercepted, so the flow ends without loading a page.
        val shouldIntercept = urlRedirect || !Runtime.INSTANCE.isOnline()
        if (shouldIntercept)
            finishAuth(url)

        return shouldIntercept
    }

    private fun finishAuth(url: String?) {
        // The URL is dropped when offline. For example, a redirect that is intercepted while the
        // device is offline still sends null to sendAuthCode.
        val uri = if (Runtime.INSTANCE.isOnline() && url != null) url.toUri() else null
        viewModel.sendAuthCode(uri)
        safeNavigateUp(R.id.dexcom_auth_fragment)
    }

    private inner class DexcomWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            url: String?
        ): Boolean {
            url?.let { urlString ->
                val finalUrl = urlString.convertToHttps()
                val shouldInterceptUrl = shouldInterceptRedirect(finalUrl)
                // Returning true stops the WebView from loading this URL itself, because
                // finishAuth has already left this screen.
                if (shouldInterceptUrl) return shouldInterceptUrl

                // If convertToHttps changed the URL, the converted URL is loaded instead and the
                // original load is cancelled.
                if (finalUrl != urlString) {
                    webView?.loadUrl(finalUrl)
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, url)
            } ?: return super.shouldOverrideUrlLoading(webView, url)
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            // Follows the same steps as the String overload, but takes the URL from the request.
            request?.url?.let {
                val finalUrl = it.toString().convertToHttps()
                val shouldInterceptUrl = shouldInterceptRedirect(finalUrl)
                if (shouldInterceptUrl) return shouldInterceptUrl

                if (finalUrl != it.toString()) {
                    webView?.loadUrl(finalUrl)
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, request)
            } ?: return super.shouldOverrideUrlLoading(webView, request)
        }

        /**
         * When offline, finishes the auth without an authorization code.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            // This also covers a page that finishes loading offline without any navigation passing
            // through shouldOverrideUrlLoading.
            if (!Runtime.INSTANCE.isOnline()) shouldInterceptRedirect(null)
            super.onPageFinished(view, url)
        }
    }
}

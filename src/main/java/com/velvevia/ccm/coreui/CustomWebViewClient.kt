/*
 * WebViewClient that routes links tapped in a WebView. Both shouldOverrideUrlLoading overloads
 * pass the URL through convertToHttps. They hand mailto: and tel: links to handleRedirect and load
 * PDF links through the Google Docs viewer. Network URLs stay in the WebView, and any other scheme
 * goes to startBrowsingIntent. Activities are started from ChronicCare.appContext, so each intent
 * carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.velvevia.ccm.coreui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.convertToHttps
import com.velvevia.lvmobilitycommons.utils.Logger
import java.net.URISyntaxException

/**
 * Util to intercept click to link webView to launch appropriate
 * activity for a given string
 */
open class CustomWebViewClient : WebViewClient() {

    /**
     * Handle a potential redirect
     */
    private fun handleRedirect(url: String?): Boolean {
        val appContext = ChronicCare.appContext
        // Any mailto: or tel: URL returns true even when no app can handle it, so the WebView
        // never loads those schemes itself. A null URL or another scheme gives false, and the
        // prefix match is case-sensitive.
        return url?.run {
            when {
                startsWith("mailto:", ignoreCase = false) -> {
                    Intent(Intent.ACTION_SENDTO, Uri.parse(this)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            appContext.startActivity(this)
                        } catch (e: ActivityNotFoundException) {
                            Logger.d(TAG, "No application available to handle $data", e)
                        }
                    }
                    true
                }
                startsWith("tel:", ignoreCase = false) -> {
                    Intent(Intent.ACTION_DIAL, Uri.parse(this)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            appContext.startActivity(this)
                        } catch (e: ActivityNotFoundException) {
                            Logger.d(TAG, "No application available to handle $data", e)
                        }
                    }
                    true
                }
                else -> false
            }
        } ?: false
    }

    private fun startBrowsingIntent(url: String): Boolean {
        try {
            // URI_INTENT_SCHEME also accepts intent: URIs; a malformed string throws
            // URISyntaxException and returns false without logging.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

            // Only let the intent resolve to browsable activities picked by the system,
            // never to an explicit component
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector?.apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
            }
            // Assigning replaces any flags parsed from the URI with NEW_TASK alone, which starting
            // from an application context requires.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ChronicCare.appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            "No application available to handle ${url}".run {
                Logger.d(TAG, this, e)
            }
            // A false result lets the WebView try to load the URL itself.
            return false
        } catch (e: SecurityException) {
            "Security exception starting intent for ${url}".run {
                Logger.d(TAG, this, e)
            }
            return false
        } catch (e: URISyntaxException) {
            return false
        }

        return true
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL, or a null result from convertToHttps, falls back to the default handling.
        return url?.convertToHttps()?.run {
            if (handleRedirect(this)) {
                return true
            }

            when {
                !startsWith(
                    "https://docs.google.com/gview?embedded=true&url=",
                    ignoreCase = true
                ) && endsWith(".pdf", ignoreCase = true) -> {
                    view?.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(this)}")
                    true
                }
                // The default handling returns false, so the WebView loads the URL itself.
                URLUtil.isNetworkUrl(this) -> super.shouldOverrideUrlLoading(view, this)
                else -> startBrowsingIntent(this)
            }
        } ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Unlike the deprecated overload, a null view here returns the default result instead of
        // true, and network URLs are loaded explicitly and reported as handled.
        return request?.url?.toString()?.convertToHttps()?.run {
            if (handleRedirect(this)) {
                return true
            }

            when {
                !startsWith(
                    "https://docs.google.com/gview?embedded=true&url=",
                    ignoreCase = true
                ) && endsWith(".pdf", ignoreCase = true) -> {
                    view?.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(this)}")
                            ?: return super.shouldOverrideUrlLoading(view, request)
                    true
                }
                URLUtil.isNetworkUrl(this) -> {
                    view?.loadUrl(this)
                        ?: return super.shouldOverrideUrlLoading(view, request)
                    true
                }
                else -> return startBrowsingIntent(this)
            }
        } ?: super.shouldOverrideUrlLoading(view, request)
    }

    companion object {
        const val TAG = "CustomWebViewClient"
    }
}

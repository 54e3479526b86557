/*
 * Hosts the SSO login page in a WebView and turns its navigation into login outcomes. Each URL the
 * page navigates to is first offered to the view model's access code handler, and the screen pops
 * back when the handler accepts it. Connection or host lookup failures of the main page record
 * LOGIN_ERROR and pop back. A CREDENTIAL_VERIFICATION_REQUESTED status on the shared view model
 * moves to the verification screen.
 */
package com.velvevia.ccm.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.databinding.FragmentWebViewBinding
import com.velvevia.ccm.extensions.safeNavigatePopBack
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.repository.UserAuthRepository.LoginStatus
import com.velvevia.ccm.viewmodel.LoginViewModel

/**
 * Gardafen SSO login screen
 */
class GardafenLoginFragment : ViewBindingFragment<FragmentWebViewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding
        get() = FragmentWebViewBinding::inflate

    /**
     * Scoped to the activity, so the login status and access code handling are shared with other
     * fragments of the same activity that request it.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.visibility = View.GONE
        binding.webview.apply {
            webViewClient = SSOWebViewClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // Cookies are removed and flushed before the first load, so the SSO page starts
            // without any earlier session.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            loadUrl(loginViewModel.gardafenSSOUrl)
        }

        loginViewModel.loginLiveData.observe(viewLifecycleOwner) {
            // Only the pair's second element is checked, so a null value or any other status
            // leaves this screen open.
            if (it?.second == LoginStatus.CREDENTIAL_VERIFICATION_REQUESTED) {
                safeNavigation(R.id.gardafen_login_fragment,
                    GardafenLoginFragmentDirections.loginVerificationAction())
            }
        }
    }

    override fun onDestroyView() {
        binding.webview.apply {
            clearCache(true)
            clearHistory()
            // onPause stops page activity before destroy, so no part of the login page keeps
            // running once the view is gone.
            onPause()
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    inner class SSOWebViewClient : WebViewClient() {

        private fun handleAccessCodeUri(uri: Uri?): Boolean {
            // The handler's Boolean is passed straight back, so true both pops this screen and
            // tells the WebView the URL was consumed and must not be loaded.
            return loginViewModel.handleAccessCode(uri).also {
                if (it)
                    safeNavigatePopBack()
            }
        }

        private fun handleErrorCode(errorCode: Int?) {
            // Only connection and host lookup failures of the page itself end the login with
            // LOGIN_ERROR; other load errors, and any error of a sub-resource, leave the page open.
            if (errorCode == ERROR_CONNECT || errorCode == ERROR_HOST_LOOKUP) {
                loginViewModel.setLoginStatus("authorization_code", LoginStatus.LOGIN_ERROR)
                safeNavigatePopBack()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only errors of the page itself reach handleErrorCode, and super still runs for every
            // error.
            if (request?.isForMainFrame == true) handleErrorCode(error?.errorCode)
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // The || short-circuits, so the default handling runs only when the access code
            // handler rejects the URL.
            return handleAccessCodeUri(request?.url) || super.shouldOverrideUrlLoading(
                view,
                request
            )
        }

        /**
         * This older callback passes the URL as a String, which is parsed so it goes through the
         * same access code check; a null URL goes straight to the default.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url != null) {
                handleAccessCodeUri(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url)
            } else {
                super.shouldOverrideUrlLoading(view, url as String?)
            }
        }
    }
}

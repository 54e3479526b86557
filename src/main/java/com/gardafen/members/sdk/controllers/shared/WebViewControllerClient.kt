/*
 * WebViewClient for showWebViewModal when no delegate is given; the handler built there opens
 * matching legacy action URLs through the controller.
 */
package com.gardafen.members.sdk.controllers.shared

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.gardafen.members.sdk.controllers.AgreementViewController
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.views.spinner.ProgressSpinner

class WebViewControllerClient(
  private val progressSpinner: ProgressSpinner,
  private val titleView: TextView,
  private val controller: BaseViewController?,
  private val handler: NavigationController.WebViewHandler
) : WebViewClient() {

  override fun onPageFinished(view: WebView, url: String) {
    progressSpinner.visibility = View.GONE
    // A title already set on the modal is kept; only an empty one takes the page's title.
    if (titleView.text.toString().isEmpty()) { titleView.text = view.title }
    if (controller is AgreementViewController) {
      controller.didFinishLoading = true
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    Logger.TDLogI(this, " webView loading url: $url")
    // True from the handler keeps the WebView from loading the URL.
    return handler.shouldOverrideUrlLoading(view, url)
  }
}

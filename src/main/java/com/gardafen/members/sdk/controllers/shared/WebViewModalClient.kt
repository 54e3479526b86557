/*
 * WebViewClient for showWebViewModal when a delegate is given. On page finish it hides the spinner
 * and fills an empty title, and it passes page start, page finish and URL decisions to the
 * delegate with modalView as root.
 */
package com.gardafen.members.sdk.controllers.shared

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.views.spinner.ProgressSpinner

class WebViewModalClient(
  private val handler: NavigationController.WebViewHandler,
  private val modalView: View?,
  private val progressSpinner: ProgressSpinner,
  private val titleView: TextView
): WebViewClient() {

  override fun onPageFinished(view: WebView, url: String) {
    super.onPageFinished(view, url)
    progressSpinner.visibility = View.GONE
    if (titleView.text.toString().isEmpty()) { titleView.text = view.title }
    // Runs after the spinner and title are set, so the delegate sees them.
    handler.onPageFinished(modalView, view, url)
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    handler.onPageStarted(modalView, view, url)
  }

  /**
   * True keeps the WebView from loading the URL.
   */
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    Logger.TDLogI(this, " webView loading url: $url")
    return handler.shouldOverrideUrlLoading(view, url)
  }
}

/*
 * Shows a web field whose page load first replaces the WebView cookies with ones carried in the
 * field's data. loadWebUrl seeds CookieManager from the "cookies" array and then loads the URL.
 * The companion create builds the view, adds it to the root at the given position, applies the
 * field's layout parameters and returns true.
 */
package com.gardafen.members.sdk.views

import android.app.Activity
import android.view.ViewGroup
import android.webkit.CookieManager
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.fieldData

internal class AuthenticatedWebView(
    activity: Activity, controller: BaseViewController, fieldData: Field
) : WebViewField(activity, controller, fieldData) {

    override fun loadWebUrl(url: String) {
        val data = field.fieldData
        if (data != null) {
            // Load cookies
            val jsonArray = data.optJSONArray("cookies")
            if (jsonArray != null) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Every stored cookie is cleared before the new ones are set, but only when a
                // "cookies" array is present; otherwise existing cookies stay.
                cookieManager.removeAllCookies(null)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    if (jsonObject != null) {
                        val iter = jsonObject.keys()
                        if (iter != null) {
                            while (iter.hasNext()) {
                                val key = iter.next()
                                // In each array object, every key is passed as the URL and its
                                // value as the cookie string, so {key: "a=1"} sets cookie a=1 for
                                // that key's URL. Non-string values are skipped.
                                val value = jsonObject.get(key) as? String
                                if (value != null) {
                                    cookieManager.setCookie(key, value)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The URL loads whether or not any cookies were set.
        loadUrl(url)
    }

    companion object {
        const val TYPE = "authenticatedWebView"

        fun create(
            activity: Activity,
            root: ViewGroup, field: Field, position: Int, viewController: BaseViewController
        ): Boolean {
            val view = AuthenticatedWebView(activity, viewController, field)
            UIFactory.Helpers.addToRootView(view, root, position)
            UIFactory.Helpers.applyFieldLayoutParams(activity, field)
            return true
        }
    }
}

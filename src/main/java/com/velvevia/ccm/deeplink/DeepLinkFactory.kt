/*
 * Parses a mobileredirect uri into a DeepLink: getDeepLink copies the component, action and prereq
 * from the uri into fields, then createDeepLink picks a DeepLink subclass by component and hands
 * it those values plus the caller's bundle.
 */
package com.velvevia.ccm.deeplink

import android.net.Uri
import android.os.Bundle

class DeepLinkFactory {
    private var component: String? = null
    private var action: String? = null
    private var preReq: String? = null
    private var bundle: Bundle? = null

    /**
     * Null is returned for a null uri, a missing host, any host but mobileredirect, or a component
     * that createDeepLink does not map.
     */
    fun getDeepLink(uri: Uri?, bundle: Bundle? = null): DeepLink? {
        uri?.let { uri ->
            uri.host?.let { host ->
                if ("mobileredirect" == host) {
                    // Parsed values are stored in fields, so each call overwrites the state left
                    // by the previous one.
                    // The app's own links name the component as the path (mobileredirect/steps?...).
                    component = uri.getQueryParameter("component") ?: uri.lastPathSegment
                    // Example: for mobileredirect/foodlog?action=display, action becomes display
                    // and preReq null; a component query parameter, if present, would win over the
                    // path segment.
                    action = uri.getQueryParameter("action")
                    preReq = uri.getQueryParameter("prereq")
                    this.bundle = bundle
                    return createDeepLink()
                }
            }
        }
        return null
    }

    private fun createDeepLink(): DeepLink? {
        var deepLink: DeepLink? = null
        component?.let { component ->
            deepLink = when (component) {
                "foodlog" -> {
                    FoodLogDeepLink(action, preReq, bundle)
                }
                "chat" -> {
                    ChatDeepLink(action, preReq, bundle)
                }
                "bglog" -> {
                    BGDeepLink(action, preReq, bundle)
                }
                "steps" -> {
                    StepsDeepLink(action, preReq, bundle)
                }
                "dpp_lesson" -> {
                    DppDeepLink(action, preReq, bundle)
                }
                else -> {
                    null
                }
            }
        }
        return deepLink
    }

}

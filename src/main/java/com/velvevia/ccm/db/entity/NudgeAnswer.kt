/*
 * Holds one answer option for a nudge and builds its deep link intent once, while the object is
 * constructed. A deep link with the app's own scheme is passed to DeepLinkFactory. When the result
 * is a ChatDeepLink, the object marks itself as a chat link and adds the redirect message and
 * channel type as intent extras.
 */
package com.velvevia.ccm.db.entity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.velvevia.ccm.core.Conf
import com.velvevia.ccm.deeplink.ChatDeepLink
import com.velvevia.ccm.deeplink.DeepLinkFactory

data class NudgeAnswer(
        val name: String,
        val message: String,
        var deepLink: String? = null,
        var redirectMessage: String? = null,
        var isChatDeepLink: Boolean = false
) {
    // Only links using the app's own scheme produce an intent; chat links also carry the redirect message.
    val deepLinkIntent: Intent? = if (deepLink?.startsWith(Conf.getDeepLinkScheme()) != true) null else {
        val deepLinkUri = Uri.parse(this.deepLink)
        val deepLinkAction = DeepLinkFactory().getDeepLink(deepLinkUri)

        var extraBundle: Bundle? = null
        if (deepLinkAction is ChatDeepLink) {
            // This runs inside the property initializer, so it overrides any value passed for
            // isChatDeepLink. Changing deepLink later does not update this flag or the intent.
            this.isChatDeepLink = true
            extraBundle = Bundle()
            extraBundle.putString("extra_message", this.redirectMessage)
            // The channel type comes from the link's channel_type query parameter. If the link has
            // no such parameter, this extra is null.
            extraBundle.putString("EXTRA_CHAT_TYPE", deepLinkUri.getQueryParameter("channel_type"))
        }

        Intent(Intent.ACTION_VIEW).apply {
            data = deepLinkUri
            // SINGLE_TOP reuses the target activity if it is already at the top of the stack,
            // instead of starting a new instance.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (extraBundle != null) {
                putExtras(extraBundle)
            }
        }
    }
}

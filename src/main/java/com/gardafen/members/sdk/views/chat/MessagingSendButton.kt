/*
 * Builds the chat send button: an image button showing the send icon, with equal padding on all
 * sides, that starts disabled. The setEnabled override keeps its colour in step with its state,
 * using activeColor when enabled and inactiveColor when disabled. Its accessibility delegate
 * announces the content description with a "button" role, and adds the send hint only while the
 * button is enabled. The delegate is also given a check that TalkBack is on and automated testing
 * is off.
 */
package com.gardafen.members.sdk.views.chat

import android.content.Context
import androidx.core.view.ViewCompat
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.TDImageButton

internal class MessagingSendButton(
    context: Context,
    private val activeColor: Int,
    private val inactiveColor: Int,
) : TDImageButton(context) {
    init {
        setImageResource(R.drawable.ic_send)
        // The assignment goes through the overridden setEnabled, so inactiveColor is applied when
        // the button is built.
        isEnabled = false
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_16)
        setPadding(padding, padding, padding, padding)

        ViewCompat.setAccessibilityDelegate(this, MessagingSendButtonAccessibilityDelegate(this))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setButtonColor(if (enabled) activeColor else inactiveColor)
    }

    private class MessagingSendButtonAccessibilityDelegate(accessibleView: MessagingSendButton) :
        BaseAccessibilityDelegate<MessagingSendButton>(
            accessibleView,
            defaultStringResource(),
            { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting },
        ) {
        override fun getLocalizedRoleName() = localized("button")

        // The title prefix is null when no content description has been set.
        override fun getTitlePrefix() = accessibleView.contentDescription?.toString()

        // While disabled, the button is announced without the send instruction.
        override fun getLocalizedRoleActionDescription(): String? =
            if (accessibleView.isEnabled) {
                localized("Double tap to send")
            } else {
                null
            }
    }
}

package com.gardafen.members.sdk.utils

import android.view.View
import android.view.ViewGroup
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.views.MenuButton

/**
 * Keeps the message-center unread count and shows it on the new-message indicators of the
 * visible menu buttons and on the bottom bar's message tab.
 */
class MCIndicatorsHelper(private val activity: ActivityBase) {

    var unreadMessages: Int = 0
        private set

    fun updateUnreadMessages(count: Int) {
        unreadMessages = count.coerceAtLeast(0)
        applyIndicators()
    }

    fun resetMessageIndicators() = updateUnreadMessages(0)

    /** Shows the count again, for example after new screens were laid out. */
    fun applyIndicators() {
        activity.runOnUiThread {
            (activity.window?.decorView as? ViewGroup)?.let { applyTo(it) }
            activity.navigationController?.bottomBarActions?.unreadMessagesCount(unreadMessages)
        }
    }

    private fun applyTo(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is MenuButton) {
                child.newMessageIndicator?.let { indicator ->
                    indicator.text = unreadMessages.toString()
                    indicator.visibility = if (unreadMessages > 0) View.VISIBLE else View.GONE
                }
            }
            if (child is ViewGroup) {
                applyTo(child)
            }
        }
    }
}

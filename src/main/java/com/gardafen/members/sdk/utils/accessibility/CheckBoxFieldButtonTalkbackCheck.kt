/*
 * Returns true only while TalkBack is on and automated testing is off; it is passed to the
 * checkbox option delegate.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.ApiInstance

object CheckBoxFieldButtonTalkbackCheck : (() -> Boolean) {
    override fun invoke(): Boolean {
        return ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting
    }
}

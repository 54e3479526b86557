/*
 * A feed item carrying an onboarding flag and a mutable hideClose flag that defaults to true;
 * toString prints both.
 */
package com.velvevia.ccm.homescreen.actionplan

import com.velvevia.ccm.dbModels.FeedItem

data class ActionPlanBanner(val isOnboarding: Boolean,
                            var hideClose: Boolean = true) : FeedItem() {
    override fun toString(): String {
        return "ActionPlanBanner(isOnboarding=${isOnboarding}, hideClose=${hideClose})"
    }
}

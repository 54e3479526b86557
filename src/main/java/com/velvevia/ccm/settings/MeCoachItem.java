/*
 * Feed item that adds a string resource id, which MeContactCoachViewHolder shows as the
 * contact-coach card's action text.
 */
package com.velvevia.ccm.settings;

import androidx.annotation.StringRes;

public final class MeCoachItem extends MeFeedItem {

    public final int actionResId;

    public MeCoachItem(int typeId, @StringRes int actionResId) {
        super(typeId);
        this.actionResId = actionResId;
    }

    public final int getActionResId() {
        return actionResId;
    }
}

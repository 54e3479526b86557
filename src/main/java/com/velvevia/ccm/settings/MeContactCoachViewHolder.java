/*
 * Binds the contact-coach card with a fixed title, subtitle and image, plus an action label taken
 * from the MeCoachItem it is given.
 */
package com.velvevia.ccm.settings;

import android.view.View;

import com.velvevia.ccm.R;

public class MeContactCoachViewHolder extends MeBaseCardViewHolder {
    public MeContactCoachViewHolder(View itemView) {
        super(itemView, R.id.menu_contact_coach_container, R.id.menu_contact_coach_title, R.id.menu_contact_coach_subtitle,
                R.id.menu_contact_coach_note, R.id.menu_contact_coach_action, R.id.menu_contact_coach_image);
    }

    public void setupWithContent(MeFeedItem meFeedItem) {
        super.setupWithContent();
        mTitleText.setText(R.string.metric_coaching_card_title);
        mSubTitleText.setText(R.string.metric_coaching_card_subtitle);
        // Expects a MeCoachItem; any other MeFeedItem fails this cast with ClassCastException.
        mActionText.setText(((MeCoachItem)meFeedItem).getActionResId());
        mImageView.setImageResource(R.drawable.img_coaching);
    }

    /**
     * Returns 7, the typeId of ME_FEED_CONTACT_COACH_CARD.
     */
    @Override
    public int getMeFeedType() {
        return MeFeedItem.MeFeedType.ME_FEED_CONTACT_COACH_CARD.typeId;
    }
}

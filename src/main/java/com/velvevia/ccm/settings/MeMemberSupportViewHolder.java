/*
 * Binds the member-support card with fixed title, subtitle and action strings and an icon looked
 * up by attribute, and reports type 8 as its feed type.
 */
package com.velvevia.ccm.settings;

import android.view.View;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class MeMemberSupportViewHolder extends MeBaseCardViewHolder {
    public MeMemberSupportViewHolder(View itemView) {
        super(itemView, R.id.menu_member_support_container, R.id.menu_member_support_title, R.id.menu_member_support_subtitle,
                R.id.menu_member_support_note, R.id.menu_member_support_action, R.id.menu_member_support_image);
    }

    /**
     * Reads no feed item, so every member-support card shows the same text; the parent setup runs
     * first.
     */
    @Override
    public void setupWithContent() {
        super.setupWithContent();
        mTitleText.setText(R.string.member_support_title);
        mSubTitleText.setText(R.string.metric_member_support_subtitle);
        mActionText.setText(R.string.metric_member_support_action);
        // The icon id comes from ViewExtensionsKt.getResourceIdByAttr with R.attr.ic_member_chat,
        // resolved through the image view.
        mImageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mImageView, R.attr.ic_member_chat));
    }

    @Override
    public int getMeFeedType() {
        return MeFeedItem.MeFeedType.ME_FEED_MEMBER_SUPPORT_CARD.typeId;
    }
}

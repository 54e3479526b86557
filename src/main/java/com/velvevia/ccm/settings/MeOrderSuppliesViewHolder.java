/*
 * Binds the order-supplies card with fixed strings and an icon looked up through the
 * R.attr.test_strip_icon attribute.
 */
package com.velvevia.ccm.settings;

import android.view.View;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class MeOrderSuppliesViewHolder extends MeBaseCardViewHolder {
    public MeOrderSuppliesViewHolder(View itemView) {
        super(itemView, R.id.menu_order_supplies_container, R.id.menu_order_supplies_title, R.id.menu_order_supplies_subtitle,
                R.id.menu_order_supplies_note, R.id.menu_order_supplies_action, R.id.menu_order_supplies_image);
    }

    @Override
    public void setupWithContent() {
        // The parent's setup runs first, then these fixed strings and the icon are applied; no
        // feed item is read.
        super.setupWithContent();
        mTitleText.setText(R.string.order_supplies_title);
        mSubTitleText.setText(R.string.order_supplies_subtitle);
        mActionText.setText(R.string.order_supplies_action_text);
        mImageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mImageView, R.attr.test_strip_icon));
    }

    /**
     * Returns 6, the typeId of ME_FEED_ORDER_SUPPLIES_CARD.
     */
    @Override
    public int getMeFeedType() {
        return MeFeedItem.MeFeedType.ME_FEED_ORDER_SUPPLIES_CARD.typeId;
    }
}

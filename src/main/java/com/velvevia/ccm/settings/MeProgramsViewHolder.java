/*
 * Binds the programs card with fixed title, subtitle and action strings plus an icon looked up by
 * attribute, and reports type 9.
 */
package com.velvevia.ccm.settings;

import android.view.View;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class MeProgramsViewHolder extends MeBaseCardViewHolder {

    /**
     * Passes the six menu_program ids to the parent constructor in the order container, title,
     * subtitle, note, action, image.
     */
    public MeProgramsViewHolder(View itemView) {
        super(itemView, R.id.menu_program_container, R.id.menu_program_title, R.id.menu_program_subtitle,
                R.id.menu_program_note, R.id.menu_program_action, R.id.menu_program_image);
    }

    @Override
    public void setupWithContent() {
        super.setupWithContent();
        mTitleText.setText(R.string.programs_title);
        mSubTitleText.setText(R.string.programs_subtitle);
        mActionText.setText(R.string.programs_action_text);
        // The image is taken from R.attr.velvevia_program_icon, not a fixed drawable id.
        mImageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mImageView, R.attr.velvevia_program_icon));
    }

    /**
     * Returns 9, the typeId of ME_FEED_PROGRAMS_CARD.
     */
    @Override
    public int getMeFeedType() {
        return MeFeedItem.MeFeedType.ME_FEED_PROGRAMS_CARD.typeId;
    }
}

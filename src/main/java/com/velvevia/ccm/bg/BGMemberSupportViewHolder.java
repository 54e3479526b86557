/*
 * Binds the member support card row to its item view and, when created, marks the title as a card
 * and the action title as a button for screen reader role announcements.
 */
package com.velvevia.ccm.bg;

import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.BgFeedMemberSupportBinding;
import com.velvevia.ccm.utils.UIHelper;

public class BGMemberSupportViewHolder extends NonStickyViewHolder {

    public BGMemberSupportViewHolder(BgFeedMemberSupportBinding bgFeedMemberSupportBinding) {
        super(bgFeedMemberSupportBinding.getRoot());

        UIHelper.setRoleDescriptionForView(bgFeedMemberSupportBinding.memberSupportTitle, R.string.accessibility_role_card);
        UIHelper.setRoleDescriptionForView(bgFeedMemberSupportBinding.memberSupportActionTitle, R.string.accessibility_role_button);
    }
}

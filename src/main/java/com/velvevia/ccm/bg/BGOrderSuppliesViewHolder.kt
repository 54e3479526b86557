/*
 * Holds an order-supplies card and, on creation, gives its title the card role and its action
 * title the button role for accessibility.
 */
package com.velvevia.ccm.bg

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.BgFeedOrderSuppliesBinding
import com.velvevia.ccm.utils.UIHelper

class BGOrderSuppliesViewHolder(binding : BgFeedOrderSuppliesBinding)
    : NonStickyViewHolder(binding.root) {
    init {
        UIHelper.setRoleDescriptionForView(binding.orderSuppliesTitle, R.string.accessibility_role_card)
        UIHelper.setRoleDescriptionForView(binding.orderSuppliesActionTitle, R.string.accessibility_role_button)
    }
}

/*
 * Binds one tappable row that opens food insights management, reusing a generic text-row layout.
 * Everything that does not depend on data is set once in init. setUp only fills in the title, its
 * icons and the vertical margins.
 */
package com.velvevia.ccm.food.diary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.MeFeedBasicTextBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener

class ManageFoodInsightsViewHolder(
    val binding: MeFeedBasicTextBinding,
    val onManageFoodInsights: (() -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is set once per holder. Each tap sends an analytics event and then calls
        // the callback passed in by the adapter.
        itemView.handleOnClickListener {
            EventsHelper.EventNames.foodInsightsTabManageFoodInsightsTapped.sendEvent()
            onManageFoodInsights.invoke()
        }
        UIHelper.setRoleDescriptionForView(binding.txtTitle, R.string.accessibility_role_button)
        // The shared layout's ids are replaced with row-specific ones, so this row's container and
        // title have their own ids.
        binding.meBasicTextContainer.id = R.id.manage_food_insights_container
        binding.txtTitle.id = R.id.manage_food_insights_title
        binding.divider.gone()
    }

    fun setUp() {
        binding.txtTitle.apply {
            setText(R.string.food_insights_manage_title)
            // Drawables are given as resource ids in start, top, end, bottom order, where 0 means
            // none. The start icon is resolved from a theme attribute.
            setCompoundDrawablesWithIntrinsicBounds(
                getResourceIdByAttr(R.attr.ic_settings_gear),
                0,
                R.drawable.ic_arrow_right,
                0
            )
        }

        // The cast holds because the binding was inflated against the RecyclerView parent, which
        // supplies margin-capable layout params. Reassigning the params makes the new margins take
        // effect.
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = UIHelper.convertDPToPX(binding.root.context, ManageFoodInsightsViewHolderKt.itemPadding)
        params.bottomMargin = UIHelper.convertDPToPX(binding.root.context, ManageFoodInsightsViewHolderKt.itemPadding)
        binding.root.layoutParams = params
    }
}

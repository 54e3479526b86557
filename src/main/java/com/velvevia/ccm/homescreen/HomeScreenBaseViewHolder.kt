/*
 * Base RecyclerView holder for home feed cards. It keeps the root view and its context and marks
 * the card_name view with the card accessibility role. It also offers a title helper that sets the
 * text, a themed start icon and an optional tinted end chevron. setupWithContent does nothing here
 * and is the hook that subclasses override to bind a FeedItem.
 */
package com.velvevia.ccm.homescreen

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr

/**
 * Base view holder for Homefeed Card Adapter
 * */
open class HomeScreenBaseViewHolder(outerView: View) : RecyclerView.ViewHolder(outerView) {
    @JvmField
    var outerView: View = outerView
    @JvmField
    val context: Context = outerView.context

    init {
        // Looks up card_name inside the root, so each layout used with this holder is expected to
        // contain that id.
        UIHelper.setRoleDescriptionForView(outerView.findViewById(R.id.card_name), R.string.accessibility_role_card)
    }

    /**
     * This function shows card title header
     * */
    open fun setupTitleView(titleView: TextView, showChevron: Boolean, titleStringId: Int, @AttrRes smallIcon: Int) {
        // The chevron is only created when showChevron is set. Its tint comes from the
        // chevron_color theme attribute, resolved to a colour resource.
        val chevron = if (showChevron) ContextCompat.getDrawable(titleView.context, R.drawable.chevron_right) else null
        chevron?.setTint(ContextCompat.getColor(titleView.context, titleView.getResourceIdByAttr(R.attr.chevron_color)))

        titleView.setText(titleStringId)
        // smallIcon is a theme attribute, resolved to a drawable id. Relative placement puts the
        // icon at the start and the chevron at the end, so they swap sides in right-to-left
        // layouts.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(titleView.context, titleView.getResourceIdByAttr(smallIcon)),
            null, chevron, null
        )
    }

    open fun setupWithContent(feedItem: FeedItem) {

    }
}

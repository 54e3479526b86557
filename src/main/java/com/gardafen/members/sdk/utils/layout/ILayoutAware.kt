package com.gardafen.members.sdk.utils.layout

import com.gardafen.members.sdk.data.Layout

/**
 * A field view whose background, corner radius and border follow a [Layout] that can change
 * after the view is built (for example through an UPDATE_LAYOUT field property).
 */
interface ILayoutAware {
    fun applyLayout(layout: Layout, animate: Boolean = false)
}

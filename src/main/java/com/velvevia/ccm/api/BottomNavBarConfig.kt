package com.velvevia.ccm.api

import androidx.annotation.MenuRes

/**
 * Parameters required to configure the Bottom Navigation bar.
 *
 * @param menuResId resource id for menu items entry point for ChronicCare.
 * @param bottomNavBarListener a listener used to respond to an item selection.
 */
data class BottomNavBarConfig(
    @MenuRes val menuResId: Int,
    val bottomNavBarListener: BottomNavBarListener
)

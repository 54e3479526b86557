/*
 * Pairs a selected item id with an optional NavController that defaults to null.
 */
package com.velvevia.ccm.core

import androidx.navigation.NavController

data class BottomBarSelectedItem(
    val itemId: Int,
    val navController: NavController? = null
)

package com.gardafen.members.sdk.views

/**
 * Called with the position of the item the user picked in a drop-down.
 */
fun interface DropDownSelectedListener {
    fun onItemSelected(position: Int)
}

@file:JvmName("KeyboardUtil")

package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.ActivityBase

fun ActivityBase.isKeyboardOpen(): Boolean {
    val screenHeight = activityRoot.rootView.height

    // the root view is taller than the activity root by the height of the soft keypad
    val keypadHeight = screenHeight - activityRoot.height
    // A height gap above 200dp counts as an open keyboard; smaller gaps do not.
    return keypadHeight > DimensionUtils.dpToPx(this, 200f)
}

fun ActivityBase.isKeyboardClosed(): Boolean = !isKeyboardOpen()

package com.gardafen.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * True when a touch-exploration service such as TalkBack is on.
 */
fun touchExplorationEnabled(context: Context?): Boolean {
    val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.isEnabled == true && manager.isTouchExplorationEnabled
}

package com.gardafen.members.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The overlay the home screen lays over its top card: it holds the title bar mask, the blurred
 * title bar and the companion button, and fades in as the screen scrolls.
 */
class HomeScreenShadingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        clipChildren = false
        clipToPadding = false
    }
}

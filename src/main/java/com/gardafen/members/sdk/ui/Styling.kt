/*
 * Holds fixed styling constants: check and border sizes for tinted radio buttons and check boxes,
 * and corner radii of 8 dp for buttons and input fields.
 */
package com.gardafen.members.sdk.ui

import com.gardafen.ui.NumberUtils

object Styling {
    object TintableRadioButton {
        const val CHECK_SIZE = 24f
        const val BORDER_THICKNESS = 1f
        const val BORDER_RADIUS = 4f
    }

    object TintableCheckBox {
        const val CHECK_SIZE = 24f
        const val BORDER_THICKNESS = 1f
        const val BORDER_RADIUS = 4f
    }

    object Dimen {
        @JvmField
        val CTA_BORDER_RADIUS = NumberUtils.dpToPx(8f)

        @JvmField
        val INPUT_FIELD_BORDER_RADIUS = NumberUtils.dpToPx(8f)
    }
}

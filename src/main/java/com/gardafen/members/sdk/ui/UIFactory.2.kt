package com.gardafen.members.sdk.ui

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.ui.NumberUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Constant used outside this file; not referenced in this file.
 */
const val CONTAINER_VALUE = 1100

/**
 * Only TextViews and a CallToActionButton's label are styled; other views return unchanged. Each
 * layout attribute applies only when non-null.
 */
fun setFontStyle(fieldView: View, layout: Layout) {
    val view = when (fieldView) {
        is TextView -> fieldView
        is CallToActionButton -> fieldView.label
        else -> return
    }

    layout.font?.let { view.typeface = it.toTypeface() }
    layout.fontSize?.let { fontSize ->
        val sp = fontSize.toFloat()
        // With a maximum set, size goes out in px so system font scaling is capped. Example:
        // fontSize 16, fontSizeMax 20 gives a cap of 1.25; at a user scale of 1.5, text is 16 ×
        // 1.25 = 20sp worth of px.
        layout.fontSizeMax?.let { maxFontSize ->
            val targetScale = max(maxFontSize.toFloat(), sp) / sp
            val dm = view.context.resources.displayMetrics
            val maxScale = dm.scaledDensity / dm.density
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (sp * dm.density) * min(targetScale, maxScale)
            )
        } ?: view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }
    layout.textAlign?.let { textAlign ->
        when (textAlign) {
            TextAlign.LEFT -> view.gravity = Gravity.LEFT
            TextAlign.CENTER -> view.gravity = Gravity.CENTER
            TextAlign.RIGHT -> view.gravity = Gravity.RIGHT
            else -> {
                // Do nothing.
            }
        }
    }

    layout.letterSpacing?.let { view.letterSpacing = it.toFloat() }
    layout.lineHeight?.let { lineHeight ->
        TextViewCompat.setLineHeight(view, NumberUtils.dpToPx(lineHeight.toFloat()).roundToInt())
    }
}

package com.gardafen.members.sdk.utils.layout

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.ui.BackgroundStyle
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.ui.NumberUtils

/**
 * Draws a [Layout]'s background (under the view's content) and border (over it) for an
 * [ILayoutAware] view, with the layout's corner radius. The owner calls drawLayoutUnder and
 * drawLayoutOver from onDraw and invalidateSize from onSizeChanged.
 */
class LayoutAwareDelegate(private val view: View) {

    private val bounds = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    var cornerRadius = 0f
        private set
    /** Set by a layout with background style drop-shadow; the background then casts a shadow. */
    var hasDropShadow = false
        private set
    /** Pixels left free at the bottom of the view for the drop shadow; 0 without one. */
    var bottomOffset = 0f
        private set
    private var backgroundColor = Color.TRANSPARENT
    private var colorAnimator: ValueAnimator? = null

    init {
        // The view draws through onDraw even when it has no background of its own.
        view.setWillNotDraw(false)
    }

    fun applyLayout(layout: Layout, animate: Boolean) {
        cornerRadius = NumberUtils.dpToPx(layout.cornerRadius ?: 0f)
        borderPaint.strokeWidth = NumberUtils.dpToPx(layout.borderThickness ?: 0f)
        borderPaint.color = layout.borderColor ?: Color.TRANSPARENT
        hasDropShadow = layout.backgroundStyle == BackgroundStyle.DROP_SHADOW
        bottomOffset = if (hasDropShadow) NumberUtils.dpToPx(SHADOW_OFFSET_DP) else 0f
        if (hasDropShadow) {
            // Before API 28 a shadow layer draws only on a software layer; views ask for one in
            // setLayerType.
            backgroundPaint.setShadowLayer(bottomOffset, 0f, bottomOffset / 2f, SHADOW_COLOR)
        } else {
            backgroundPaint.clearShadowLayer()
        }

        val newColor = layout.backgroundColor
            ?.takeIf { it.isNotBlank() }
            ?.let { ColorUtils.colorForColorString(view.context, it) }
            ?: Color.TRANSPARENT
        colorAnimator?.cancel()
        if (animate && newColor != backgroundColor) {
            colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), backgroundColor, newColor).apply {
                duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                addUpdateListener {
                    backgroundColor = it.animatedValue as Int
                    view.invalidate()
                }
                start()
            }
        } else {
            backgroundColor = newColor
        }
        invalidateSize()
    }

    /** Recomputes the drawn area from the view's current size. */
    fun invalidateSize() {
        // The stroke is kept inside the view's bounds.
        val inset = borderPaint.strokeWidth / 2f
        bounds.set(inset, inset, view.width - inset, view.height - inset - bottomOffset)
        view.invalidate()
    }

    fun drawLayoutUnder(canvas: Canvas) {
        if (Color.alpha(backgroundColor) == 0) return
        backgroundPaint.color = backgroundColor
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
    }

    private companion object {
        const val SHADOW_OFFSET_DP = 4f
        const val SHADOW_COLOR = 0x40000000
    }

    fun drawLayoutOver(canvas: Canvas) {
        if (borderPaint.strokeWidth <= 0f || Color.alpha(borderPaint.color) == 0) return
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
    }
}

/*
 * A FrameLayout that clips both its own drawing and its children to a rounded rectangle the size
 * of the view. The radius starts at 8 dp converted to pixels. Setting it rebuilds the clip path
 * and redraws. A size change resets the bounds to the new width and height and rebuilds the path,
 * so the corners always follow the current size.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.gardafen.ui.NumberUtils

open class CardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * The value is in dp and is converted to pixels when cornerRadius is initialised.
         */
        const val defaultCornerRadius = 8f
    }

    var cornerRadius: Float = NumberUtils.dpToPx(defaultCornerRadius)
        set(value) {
            field = value
            updateClipPath()
            invalidate()
        }

    private val bounds = RectF()
    private val clipPath = Path()

    private fun updateClipPath() {
        // addRoundRect appends to the path, so it is rewound first. Otherwise each rebuild would
        // stack another rectangle onto the old ones.
        clipPath.rewind()
        clipPath.addRoundRect(
            bounds,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        clipPath.close()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // dispatchDraw clips the children and draw clips the view's own background. A null canvas
        // skips the clip but is still passed on to super.
        canvas?.run { clipPath(clipPath) }
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas?) {
        canvas?.run { clipPath(clipPath) }
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The bounds use local coordinates from 0,0, so a 300x200 view clips to a rectangle from
        // (0,0) to (300,200).
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }
}

package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.scale

/**
 * A title bar background that shows the top card's background image blurred. The blur comes from
 * drawing the source scaled down and scaling it back up with filtering; a higher level scales
 * further down. The companion image view, if set, shows the same picture.
 */
class BlurredTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var source: View? = null
    private var companionImageView: ImageView? = null
    private var blurLevel = -1

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setSource(source: View?) {
        this.source = source
        val level = blurLevel
        blurLevel = -1
        if (level >= 0) {
            setBlurLevel(level)
        }
    }

    fun setCompanionImageView(imageView: ImageView?) {
        companionImageView = imageView
        companionImageView?.setImageDrawable(drawable)
    }

    fun getMaxBlurLevel(): Int = MAX_BLUR_LEVEL

    /**
     * 0 is the lightest blur, [getMaxBlurLevel] the strongest; the source is drawn again each
     * time the level changes.
     */
    fun setBlurLevel(level: Int) {
        val clamped = level.coerceIn(0, MAX_BLUR_LEVEL)
        if (clamped == blurLevel) return
        val sourceView = source ?: return
        val sourceWidth = sourceView.width
        val sourceHeight = sourceView.height
        if (sourceWidth <= 0 || sourceHeight <= 0) return
        blurLevel = clamped
        val factor = 2 + clamped * 2
        val small = Bitmap.createBitmap(
            (sourceWidth / factor).coerceAtLeast(1),
            (sourceHeight / factor).coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        Canvas(small).apply {
            scale(small.width.toFloat() / sourceWidth, small.height.toFloat() / sourceHeight)
            sourceView.draw(this)
        }
        val blurred = small.scale(sourceWidth, sourceHeight, filter = true)
        small.recycle()
        setImageBitmap(blurred)
        companionImageView?.setImageBitmap(blurred)
    }

    companion object {
        private const val MAX_BLUR_LEVEL = 10
    }
}

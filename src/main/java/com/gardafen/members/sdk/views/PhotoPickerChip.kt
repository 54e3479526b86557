/*
 * Shows a rounded chip that holds either a tinted upload placeholder or a loaded photo, with a
 * centred spinner over it while a load runs. loadImageWithUrl raises isLoading and gives the inner
 * PhotoPickerImageView to ImageLoader, and the completion listener lowers isLoading again. A
 * bitmap set through setImageBitmap switches the view to photo mode and calls back into the chip,
 * which adds the foreground overlay and clears the error background. resetPreviewPhoto undoes this
 * and cancels a pending load. The chip's height is always derived from its width.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.accessibility.PhotoPickerAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.imageloader.ImageLoader
import com.gardafen.members.sdk.utils.imageloader.OnCompleteListener
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import com.gardafen.ui.NumberUtils

import kotlin.properties.Delegates

@SuppressLint("ViewConstructor")
class PhotoPickerChip(
    context: Context,
    hasSpacer: Boolean,
    private val colorManager: ColorManager,
    position: Int,
    minLimit: Int
) : FrameLayout(context) {

    companion object {
        /**
         * Computed once and shared by the normal and error backgrounds of every chip.
         */
        private val cornerRadius = NumberUtils.dpToPx(4f)
    }

    /**
     * The image view is added before the spinner in init, so the spinner draws on top of it.
     */
    val imageView = createImageView()
    private var progressSpinner = createSpinner()

    // Height of the chip relative to its width
    private val aspectRatio: Float = 0.72380954f

    private val backgroundDrawable = ColorUtils.createChipBackgroundDrawable(cornerRadius, colorManager)
    private val errorBackgroundDrawable = ColorUtils.createChipBackgroundDrawable(cornerRadius, colorManager, true)
    private val foregroundLazy = lazy { ColorUtils.createForegroundDrawable() }

    /**
     * Spinner visibility changes only when the value really flips, and only this class can set it.
     */
    var isLoading by Delegates.observable(false) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            progressSpinner.visibility = if (newValue) View.VISIBLE else View.GONE
        }
    }
        private set

    /**
     * Any bitmap set on the image view resets this to false through onImageSet.
     */
    var isErrorStatus: Boolean = false
        set(value) {
            field = value
            background = if (value) {
                errorBackgroundDrawable
            } else backgroundDrawable
        }

    init {
        addView(imageView)
        addView(progressSpinner)
        // Zero width with weight 1 makes sibling chips in a LinearLayout row share its width
        // equally. The optional right margin separates a chip from the next one.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        if (hasSpacer) {
            params.rightMargin = NumberUtils.dpToPx(16)
        }
        layoutParams = params
        background = backgroundDrawable
        // Clips the photo to the rounded outline of the background.
        clipToOutline = true

        ViewCompat.setAccessibilityDelegate(this, PhotoPickerAccessibilityDelegate(this, position, minLimit))
    }

    private fun createImageView(): PhotoPickerImageView =
        PhotoPickerImageView(context, colorManager, ::onImageSet).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        }

    private fun createSpinner(): ProgressSpinner = ProgressSpinner(context).apply {
        val size = resources.getDimensionPixelSize(R.dimen.gardafen_general_spinner_size)
        layoutParams = LayoutParams(size, size).apply { gravity = Gravity.CENTER }
        visibility = View.GONE
        color = colorManager.getColorByName(PaletteValues.PRIMARY)
    }

    private fun onImageSet() {
        foreground = foregroundDrawable
        isErrorStatus = false
    }

    /**
     * On failure, the chip returns to the placeholder. A successful load with a null bitmap only
     * clears isLoading and does not call onSuccess.
     */
    fun loadImageWithUrl(url: String, isPublic: Boolean, onSuccess: (Bitmap) -> Unit = {}) {
        isLoading = true
        val onCompleteListener = object : OnCompleteListener {
            override fun onFailure() {
                isLoading = false
                resetPreviewPhoto()
            }

            override fun onImageLoaded(bitmap: Bitmap?) {
                isLoading = false
                bitmap?.run { onSuccess(this) }
            }
        }
        ImageLoader.loadImage(context, url, imageView, onCompleteListener, isPublic, false, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 210 px gives (210 × 0.72380954).toInt() = 152 px. That height is
        // forced as EXACTLY, and the width spec is passed through unchanged.
        val height = (width * aspectRatio).toInt()
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    fun resetPreviewPhoto() {
        foreground = null
        imageView.resetPreviewPhoto()
        // A load is cancelled only while one is still running, so resetting an idle chip makes no
        // ImageLoader call.
        if (isLoading) {
            isLoading = false
            ImageLoader.cancelImageLoading(context, imageView)
        }
    }

    /**
     * The overlay is created on the first image set and then reused.
     */
    private val foregroundDrawable: Drawable
        get() = foregroundLazy.value

    val isPreviewImageSet: Boolean
        get() = imageView.isPreviewImageSet

    @SuppressLint("ViewConstructor")
    class PhotoPickerImageView(
        context: Context,
        colorManager: ColorManager,
        private val onImageSet: () -> Unit
    ) : AppCompatImageView(context) {

        private val contentTintList = ColorUtils.createChipContentColorStateList(colorManager)
        var isPreviewImageSet = false

        init {
            // Each image view starts in placeholder mode.
            resetPreviewPhoto()
        }

        fun resetPreviewPhoto() {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.drawable.ic_pulse_upload)
            imageTintList = contentTintList
            isPreviewImageSet = false
        }

        /**
         * Crop scaling and a null tint let the photo fill the chip in its own colours. The parent
         * is notified only after the bitmap is in place.
         */
        override fun setImageBitmap(bm: Bitmap?) {
            scaleType = ImageView.ScaleType.CENTER_CROP
            super.setImageBitmap(bm)
            imageTintList = null
            isPreviewImageSet = true
            onImageSet.invoke()
        }
    }
}

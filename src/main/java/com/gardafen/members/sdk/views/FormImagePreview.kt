/*
 * An image view that shows a form field's picture, sized and spaced from the field's settings, and
 * later a Photo assigned to it. The constructor registers the view on the field and sets a bundled
 * image when one matches. It then builds fixed-size or full-width layout params with margins, and
 * applies the corner radius and accessibility label. Setting photo draws it at once if the view is
 * already laid out; otherwise a one-time layout listener waits, because the preview path needs
 * measuredWidth. onMeasure then replaces the height using the aspect ratio, a fixed size, or the
 * width, and the view reports no field value.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Photo
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.PhotoHandler
import com.gardafen.members.sdk.utils.imageloader.ImageLoader
import com.gardafen.ui.NumberUtils
import kotlin.math.roundToInt
import com.gardafen.members.sdk.utils.extensions.setCornerRadius

@SuppressLint("ViewConstructor")
class FormImagePreview(context: Context, override val field: Field) : AppCompatImageView(context), FieldValueHandler {


    var photo: Photo? = null
        set(photo) {
        field = photo

        // isLaidOut alone is not enough here, because a pending layout request means measuredWidth
        // may still change before the preview is sized.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            showPhoto()
        } else {
            // Defer until the view has a measured width to size the preview
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first so showPhoto runs once, not on every later
                    // layout pass.
                    v.removeOnLayoutChangeListener(this)
                    showPhoto()
                }
            })
        }
    }

    init {
        field.view = this
        scaleType = ImageView.ScaleType.CENTER_CROP

        // A result of 0 means no resource matched field.image, so no placeholder drawable is set.
        val idImage = Misc.getImageResourceId(context, field.image)
        if (idImage != 0) {
            setImageResource(idImage)
        }

        val imageSize = parseImageSize(field)
        val params = if (imageSize != null) {
            // A fixed box uses FIT_CENTER so the whole image fits inside it instead of being
            // cropped.
            scaleType = ImageView.ScaleType.FIT_CENTER
            LinearLayout.LayoutParams(NumberUtils.dpToPx(imageSize.first).roundToInt(), NumberUtils.dpToPx(imageSize.second).roundToInt())
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Footer images get no horizontal margin
        val margin = if (field.isFooter()) 0 else resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
        // Horizontal margins are the general margin plus the field padding; the top margin adds an
        // extra 10dp to the padding.
        val left = margin.plus(NumberUtils.dpToPx(field.padding.left).roundToInt())
        val top = NumberUtils.dpToPx(field.padding.top).roundToInt()
                .plus(NumberUtils.dpToPx(10))
        val right = margin.plus(NumberUtils.dpToPx(field.padding.right).roundToInt())
        val bottom = NumberUtils.dpToPx(field.padding.bottom).roundToInt()

        params.setMargins(left, top, right, bottom)
        layoutParams = params

        field.layout?.let {
            this.setCornerRadius(it)
        }

        field.accessibilityLabel.takeIf { !it.isNullOrEmpty() }?.let { desc ->
            contentDescription = desc
        }
    }


    /**
     * Checks three sources in order: a bitmap already in memory, then a local uri or path preview
     * scaled to measuredWidth, then loading from url. Does nothing while photo is null.
     */
    private fun showPhoto() {
        photo?.let { photo ->
            val image: Bitmap? = photo.image
            if (image != null) {
                setImageBitmap(image)
            } else if (photo.url.isNullOrEmpty()) {
                PhotoHandler.setPreviewImage(context, measuredWidth, this, photo.uri, photo.pathTo)
            } else {
                ImageLoader.loadImage(context, photo.url.toString(), this, null, false)
            }
        }
    }


    /* Reads "image_size" from the action data, e.g. "{width,height}" in dp */
    private fun parseImageSize(field: Field): Pair<Float, Float>? {
        val astr = field.action
                ?.data
                ?.optString("image_size")
                ?.takeIf { it.isNotBlank() } ?: return null


        return try {
            // Braces are stripped and the rest is split on commas, so "{120,80}" becomes [120.0,
            // 80.0]. Values after the second are ignored, and fewer than two numbers or a
            // non-number throws into the catch.
            val sizes: List<Float> = astr.replace("[{}]".toRegex(), "").split(",").map { it.toFloat() }
            Pair(sizes[0], sizes[1])
        } catch (err: Exception) {
            // Returning null makes the constructor fall back to full width with WRAP_CONTENT.
            Logger.TDLogE(this, " error parsing image_size: $astr | ${err.message}")
            null
        }
    }


    /**
     * The view is display only: it reports no value, and setFieldValue ignores what it is given.
     */
    override val fieldValue: Any?
        get() = null

    override fun setFieldValue(value: Any?) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // With an aspect ratio the height from super.onMeasure is replaced: with aspectRatio 1.5
        // and width 300 the height is 200. With no aspect ratio a fixed image_size height is kept,
        // otherwise the view is square.
        val height = field.layout?.aspectRatio?.let {
            (width / it.toFloat()).roundToInt()
        } ?: if ((layoutParams?.height ?: 0) > 0) measuredHeight else width

        setMeasuredDimension(width, height)
    }

    override val bottomMargin: Int
        get() {
        // Taken from a dimension resource, not from the field's padding.
        return resources.getDimensionPixelSize(R.dimen.gardafen_image_bottom_padding)
    }

    override fun conditionalFieldAction() {
    }

    override fun onConfigurationChanged() {
    }

    companion object {
        const val TYPE = "formImage"

        /**
         * Builds the preview, inserts it at position in root, then applies the field layout params
         * whatever the root type. Always returns true.
         */
        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            val preview = FormImagePreview(context, field)
            UIFactory.Helpers.addToRootView(preview, root, position)
            UIFactory.Helpers.applyFieldLayoutParams(context, field)
            return true
        }
    }
}

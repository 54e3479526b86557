/*
 * Builds a horizontal form row that pairs an avatar with the field's title. The avatar is an image
 * loaded from field.image when that is not blank, and otherwise a circular label with the title's
 * initials. The view registers itself on the field and implements FieldValueHandler with inert
 * members, because it holds no value.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.extensions.getInitials
import com.gardafen.members.sdk.utils.imageloader.ImageLoader

class PersonThumbnailView(context: Context, override val field: Field) : LinearLayout(context), FieldValueHandler {
    companion object {
        const val TYPE = "personThumbnail"

        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            // Always reports success. Field layout params are applied only for a ConstraintLayout
            // root, and other roots keep the LinearLayout params set in init.
            UIFactory.addToRootView(PersonThumbnailView(context, field), root, position)

            if (root is ConstraintLayout) {
                UIFactory.applyFieldLayoutParams(context, field)
            }

            return true
        }
    }

    private var thumbnailView: View
    private var titleView: TDTextView

    init {
        val p = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Margins on both sides and at the top separate the row from its neighbours, and the
        // bottom margin is zero.
        p.setMargins(
            DimensionUtils.dpResToPx(context, R.dimen.gardafen_general_horizontal_margin),
            DimensionUtils.dpResToPx(context, R.dimen.gardafen_person_thumbnail_vertical_margin),
            DimensionUtils.dpResToPx(context, R.dimen.gardafen_general_horizontal_margin),
            0)

        layoutParams = p
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val image = field.image

        // A whitespace-only image string counts as missing and falls back to initials.
        if (!image.isBlank()) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // The context must be a MainActivity here, or the cast throws.
            ImageLoader.loadImage(context as MainActivity, image, imageView, null, false, true)
            thumbnailView = imageView
        }
        else {
            // no face image - show initials
            val textView = TDTextView(context, null).apply {
                background = ContextCompat.getDrawable(context, R.drawable.gardafen_bg_circle_purple)
                gravity = Gravity.CENTER
                text = field.title.getInitials()
                setTextColor(Color.WHITE)
                TDFont.setFont(this, TDFonts.regularFont())
                // Initials are hidden from accessibility services so they are not read next to the
                // title, and the row itself is marked important at the end of init.
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            thumbnailView = textView
        }

        val iconSize: Int = DimensionUtils.dpResToPx(context, R.dimen.gardafen_icon_size)
        // The avatar is a fixed square of gardafen_icon_size, with a right margin that separates
        // it from the title.
        thumbnailView.layoutParams = LayoutParams(iconSize, iconSize).apply {
            setMargins(
                0,
                0,
                DimensionUtils.dpResToPx(
                    context,
                    R.dimen.gardafen_person_thumbnail_avatar_horizontal_margin
                ),
                0
            )
        }

        addView(thumbnailView)

        titleView = TDTextView(context, null).apply {
            text = field.title
            setTextColor(Color.BLACK)
            TDFont.setFont(this, TDFonts.regularFont().withMediumBodySize(context))
        }

        addView(titleView)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        // Links the field to this view only after all children are added.
        field.view = this
    }

    /**
     * The row reports a null value and a zero bottom margin, and it ignores values set on it.
     */
    override val fieldValue: Any? = null
    override val bottomMargin: Int = 0
    override fun conditionalFieldAction() {}
    override fun setFieldValue(value: Any?) {}
    override fun onConfigurationChanged() {}
}

/*
 * Builds the small child views placed around a form text field's input, such as a progress
 * spinner, a dropdown arrow, an error icon, picker icons, a lock icon, a done mark, a card icon, a
 * clear or password button and a left icon. A status container, a FrameLayout, is also built to
 * hold them. Each method returns a new, fully configured view and keeps no state, so callers add
 * the views to their layout and switch visibility themselves. Most children carry
 * FrameLayout.LayoutParams to sit inside the status container. The container and the left icon use
 * LinearLayout.LayoutParams, for a horizontal row.
 */
package com.gardafen.members.sdk.views.form.text.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.DoneIcon
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import com.gardafen.ui.NumberUtils
import kotlin.math.roundToInt
import com.gardafen.members.sdk.utils.extensions.localized

object FormContainerViewsFactory {

    /**
     * Width comes from a dimension resource and height fills the row, so every status icon shares
     * one fixed-width slot beside the text.
     */
    fun createStatusContainer(context: Context, resources: Resources): FrameLayout {
        val container = FrameLayout(context)
        val width = resources.getDimensionPixelSize(R.dimen.gardafen_text_field_status_box_width)
        container.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
        // The container is not focusable and is hidden from accessibility, so it adds no extra
        // focus or screen-reader stop of its own.
        container.isFocusable = false
        container.setBackgroundColor(Color.TRANSPARENT)
        container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Makes the container draw its parent's pressed and focused state rather than its own.
        container.isDuplicateParentStateEnabled = true
        return container
    }

    /**
     * Square spinner sized by one dimension resource for both sides, tinted with a hard-coded
     * color; it starts GONE and appears only when a caller changes its visibility.
     */
    fun createSpinner(context: Context): ProgressSpinner {
        return ProgressSpinner(context).apply {
            val dimRes = context.resources.getDimensionPixelSize(R.dimen.gardafen_cta_spinner_size)
            layoutParams = FrameLayout.LayoutParams(
                dimRes,
                dimRes
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            color = 0xff181919.toInt()
            thickness = NumberUtils.dpToPx(2f)
            visibility = View.GONE
        }
    }

    /**
     * Dropdown arrow, excluded from focus and accessibility, tinted with the same hard-coded color
     * as the picker, lock and close icons.
     */
    fun createDownArrow(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                // Margins are Int, so the Float result of dpToPx is rounded to the nearest pixel;
                // for example 22.5 becomes 23.
                leftMargin = NumberUtils.dpToPx(7.5f).roundToInt()
            }
            isFocusable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            setColorFilter(0xff565757.toInt())
            setImageResource(R.drawable.ic_arrow_down_pulse)
        }
    }

    /**
     * Error icon for asynchronous validation; it starts GONE and, unlike the arrow, keeps default
     * focus and accessibility settings.
     */
    fun createAsyncValidationErrorIcon(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                leftMargin = NumberUtils.dpToPx(7f).roundToInt()
            }
            visibility = View.GONE
            setImageResource(R.drawable.icn_error)
        }
    }

    /**
     * Fills the whole frame, and CENTER_INSIDE centers the clock drawable without enlarging it;
     * unlike most views here it starts VISIBLE.
     */
    fun createTimePickerIcon(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_clock_pulse)
            setColorFilter(0xff565757.toInt())
        }
    }

    /**
     * Same layout and tint as the time picker icon but with the calendar drawable, and it is also
     * visible from the start.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun createCalendarView(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_calendar_pulse)
            setColorFilter(0xff565757.toInt())
        }
    }

    /**
     * Same layout as the picker icons but starts GONE, so a caller must show it when the field is
     * locked.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun createLockedView(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.GONE
            setImageResource(R.drawable.ic_lock_pulse)
            setColorFilter(0xff565757.toInt())
        }
    }

    /**
     * The top margin uses the Int overload of dpToPx, so it needs no rounding, while the left
     * margin is rounded from the Float overload.
     */
    fun createIconDone(context: Context): DoneIcon {
        return DoneIcon(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                leftMargin = NumberUtils.dpToPx(7.5f).roundToInt()
                topMargin = NumberUtils.dpToPx(8)
            }
            visibility = View.GONE
        }
    }

    /**
     * No image is set here, so a caller must supply the drawable before making this view visible.
     */
    fun createCreditCardIcon(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.GONE
        }
    }

    /**
     * Image choice reads tdField.params: if the list contains either password option, the
     * hide-password drawable is used; otherwise, including when params is null, the clear-circle
     * drawable is used.
     */
    fun createCloseButton(context: Context, tdField: Field): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                leftMargin = NumberUtils.dpToPx(7.5f).roundToInt()
            }
            visibility = View.GONE
            setColorFilter(0xff565757.toInt())
            if (tdField.params?.contains("TDFieldOptionShowHidePassword") == true
                || tdField.params?.contains("TDFieldOptionShowPasswordButton") == true)
            {
                setImageResource(R.drawable.ic_hide_password_pulse)
            } else {
                setImageResource(R.drawable.ic_close_circle_pulse)
            }
            // During automated testing no content description is set and accessibility importance
            // keeps its default.
            if (!ApiInstance.isAutomatedTesting) {
                contentDescription = "Clear field.".localized()
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * LinearLayout.LayoutParams is built with FrameLayout's WRAP_CONTENT constants, which have the
     * same value, and gravity centers the icon vertically in its row.
     */
    fun createLeftIcon(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            visibility = View.GONE
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            setColorFilter(Color.BLACK)
        }
    }
}

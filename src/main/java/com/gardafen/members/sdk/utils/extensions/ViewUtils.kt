/*
 * Provides View helpers for a form SDK: outline providers for circular and rounded clipping,
 * changes to the pulse background drawable state, flags and tag lists stored as view tags under
 * resource ids, one-shot layout callbacks, and padding and corner radius given in dp. Each tag
 * getter reads the id its setter writes, and a missing or wrongly typed tag reads as false or
 * null. The layout helpers remove their listener before running the action, so each action runs
 * once per registration.
 */
@file:JvmName("ViewUtils")

package com.gardafen.members.sdk.utils.extensions

import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider

import androidx.core.view.ViewCompat

import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.PulseStateListDrawable
import com.gardafen.members.sdk.views.Padding
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer
import com.gardafen.ui.NumberUtils

import kotlin.jvm.JvmField

@JvmField
val CIRCLE_OUTLINE_PROVIDER: ViewOutlineProvider = object : ViewOutlineProvider() {
    // Fits the largest centred square and rounds it by half its side, giving a circle. For
    // example, width 100 and height 60 give deltaX 20, a rect from 20 to 80, and radius 30.
    // Integer division floors odd differences.
    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return
        val width = view.width
        val height = view.height
        when {
            width > height -> {
                val deltaX = (width - height) / 2
                outline?.setRoundRect(deltaX, 0, width - deltaX, height, height / 2.0f)
            }
            width < height -> {
                val deltaY = (height - width) / 2
                outline?.setRoundRect(0, deltaY, width, height - deltaY, width / 2.0f)
            }
            else -> outline?.setRoundRect(0, 0, width, height, height / 2.0f)
        }
    }
}

// Appends the drawable state that matches the given form status.
fun IntArray.augmentWithPulseBackgroundStates(status: FormContainer.Status): IntArray =
    when (status) {
        // DEFAULT returns the same array, and every other status returns a new array with one
        // extra state.
        FormContainer.Status.DEFAULT -> this
        FormContainer.Status.WARNING -> this + PulseStateListDrawable.DrawableStates.WARNING.value
        FormContainer.Status.ERROR -> this + PulseStateListDrawable.DrawableStates.ERROR.value
        FormContainer.Status.FOCUSED -> this + PulseStateListDrawable.DrawableStates.FOCUSED.value
        FormContainer.Status.VIEW_ONLY -> this + PulseStateListDrawable.DrawableStates.LOCKED.value
        FormContainer.Status.DISABLED -> this + PulseStateListDrawable.DrawableStates.DISABLED.value
    }

/**
 * Reads false when the tag was never set or does not hold a Boolean.
 */
internal fun View.isValidationHandledByActionState(): Boolean =
    getTag(R.id.gardafen_validation_handled_by_action_state) as? Boolean
        ?: false

internal fun View.setValidationHandledByActionState(value: Boolean) =
    setTag(R.id.gardafen_validation_handled_by_action_state, value)

/**
 * A null or blank string returns null without calling ColorUtils.
 */
internal fun View.colorForColorString(color: String?): Int? =
    color
        ?.takeIf { !it.isBlank() }
        ?.let { ColorUtils.colorForColorString(context, it) }

/**
 * True when any tag stored on the view is in the given list, and false when the view has no tag
 * list.
 */
internal fun View.containsPropertyAwareTags(tags: List<String>): Boolean =
    getFieldPropertyAwareTags()?.run {
        var shouldDisplay = false
        forEach {
            if (tags.contains(it)) {
                shouldDisplay = true
                // Only skips to the next element, so the loop still runs to the end, but the
                // result stays true.
                return@forEach
            }
        }
        return@run shouldDisplay
    } ?: false

@Suppress("UNCHECKED_CAST")
internal fun View.getFieldPropertyAwareTags(): List<String>? =
    getTag(R.id.gardafen_field_tags) as? List<String>

internal fun View.setFieldPropertyAwareTags(tags: List<String>) =
    setTag(R.id.gardafen_field_tags, tags)

/**
 * Runs the action at once and returns null when the view is laid out with no pending layout
 * request; otherwise it defers the action to the next layout and returns the listener so the
 * caller can remove it first.
 */
internal fun View.onLayout(action: (view: View) -> Unit): View.OnLayoutChangeListener? =
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            action(this)
            null
        } else {
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removing the listener before the action keeps it one-shot, even if the
                    // action triggers another layout.
                    view.removeOnLayoutChangeListener(this)
                    action(view)
                }
            }.also(::addOnLayoutChangeListener)
        }

/**
 * Unlike onLayout, this always waits for the next layout pass, even when the view is already laid
 * out.
 */
internal fun View.onNextLayout(action: (view: View) -> Unit): View.OnLayoutChangeListener {
    val next = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    }
    addOnLayoutChangeListener(next)
    return next
}

fun View.setCornerRadius(layout: Layout) {
    // No change is made when the layout has no corner radius.
    layout.cornerRadius?.let {
        setCornerRadius(NumberUtils.dpToPx(it))
    }
}

fun View.setPadding(padding: Padding) {
    // Each side is converted from dp on its own.
    val left = DimensionUtils.dpToPx(context, padding.left)
    val top = DimensionUtils.dpToPx(context, padding.top)
    val right = DimensionUtils.dpToPx(context, padding.right)
    val bottom = DimensionUtils.dpToPx(context, padding.bottom)
    setPadding(left, top, right, bottom)
}

fun View.setPulseErrorState(value: Boolean) {
    val background = background

    if (background != null) {
        if (value) {
            // Assigning a new array sets the drawable state. Calling this twice with true appends
            // the attribute twice.
            background.state += R.attr.pulse_state_error
        } else {
            // Drops every copy of the error attribute, so one false call undoes repeated true
            // calls.
            background.state = background.state
                            .filter { it != R.attr.pulse_state_error }
                            .toIntArray()
        }
    }
}

fun View.setCornerRadius(cornerRadius: Float) {
    outlineProvider = createRoundedOutlineProvider(cornerRadius)
    // Without clipping, the outline would only shape the shadow and the content would keep square
    // corners.
    clipToOutline = true
}

fun createRoundedOutlineProvider(cornerRadius: Float): ViewOutlineProvider =
    object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The radius is fixed when the provider is created, but the rect follows the view's
            // current size each time the outline is queried.
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }


val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.globalVisibleRect(offset: Point? = null): Rect =
    Rect().also {
        // If offset is given, it is filled with the view's global offset. The visibility flag that
        // getGlobalVisibleRect returns is not passed on.
        this.getGlobalVisibleRect(it, offset)
    }

/**
 * Reads false when the view has no background.
 */
val View.isPulseErrorState: Boolean
    get() = background?.state?.contains(R.attr.pulse_state_error) ?: false

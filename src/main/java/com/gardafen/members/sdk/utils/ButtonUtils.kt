/*
 * Builds the animated background drawable for a button and picks the fill and border colour of
 * each state from the button's type. getButtonType classifies the button from its background
 * colour and layout. createButtonAnimationStateList combines that type with the layout's optional
 * border into four ViewStates, and all four share one border width and corner radius.
 */
@file:JvmName("ButtonUtils")

package com.gardafen.members.sdk.utils

import android.graphics.Color
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.BorderStyle
import com.gardafen.members.sdk.data.Layout

/**
 * The cornerRadius default is read from ApiInstance on each call; with no layout, or no border
 * style in it, the border width and colour are both 0.
 */
@JvmOverloads
fun createButtonAnimationStateList(
    defaultColor: Int,
    cornerRadius: Float = ApiInstance.getCornerRadius().toFloat(),
    layout: Layout? = null,
): AnimationViewStateListDrawable {
    val borderStyle: BorderStyle? = layout?.let { BorderStyle.fromLayoutOrNull(it) }

    val buttonType = getButtonType(defaultColor, layout)
    val isPrimary = buttonType == ButtonType.PRIMARY
    val isSecondary = buttonType == ButtonType.SECONDARY

    val focusColor = if (isPrimary || isSecondary) {
        0xFF3E267F.toInt()
    } else {
        ColorUtils.getHighlightColor(defaultColor)
    }
    val borderWidth = borderStyle?.thickness?.toFloat() ?: 0f
    val stateDefault =
        AnimationViewStateListDrawable.ViewState(
            defaultColor, borderStyle?.color ?: 0,
            borderWidth, cornerRadius
        )
    // A secondary button keeps its own fill when pressed, and only its border switches to the
    // focus colour.
    val statePressed =
        AnimationViewStateListDrawable.ViewState(
            if (isSecondary) defaultColor else focusColor, focusColor,
            borderWidth, cornerRadius
        )
    val stateFocused =
        AnimationViewStateListDrawable.ViewState(
            if (isPrimary || isSecondary) 0xFFF0E6F4.toInt() else focusColor, focusColor,
            borderWidth, cornerRadius
        )
    // Every disabled button gets the same fixed border colour; only a secondary button keeps its
    // own fill.
    val stateDisabled =
        AnimationViewStateListDrawable.ViewState(
            if (isSecondary) defaultColor else 0xFFE5E8E8.toInt(), 0xFFB1B3B3.toInt(),
            borderWidth, cornerRadius
        )

    return AnimationViewStateListDrawable().apply {
        addColorState(AnimationViewStateListDrawable.State.DEFAULT, stateDefault)
        addColorState(AnimationViewStateListDrawable.State.FOCUSED, stateFocused)
        addColorState(AnimationViewStateListDrawable.State.PRESSED, statePressed)
        addColorState(AnimationViewStateListDrawable.State.DISABLED, stateDisabled)
    }
}

fun getButtonType(bgColor: Int, layout: Layout?): ButtonType {
    // Outside a Gardafen context every button is OTHER, so the fixed primary and secondary colors
    // never apply.
    if (!Misc.isGardafen(ApiInstance.getContext())) return ButtonType.OTHER
    val context = ApiInstance.getContext()
    return when {
        bgColor == ColorUtils.brandPrimaryColor(context) -> ButtonType.PRIMARY
        // A white background counts as secondary only when the layout yields a border style; a
        // white button without one is OTHER.
        bgColor == Color.WHITE && layout?.let { BorderStyle.fromLayoutOrNull(it) } != null -> ButtonType.SECONDARY
        else -> ButtonType.OTHER
    }
}

/** How a button is drawn: the brand's primary or secondary style, or its own colours. */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    OTHER,
}

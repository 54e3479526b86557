/*
 * Turns color names, hex strings and SDK-configured theme values into ARGB ints, and builds the
 * state-dependent ColorStateList and GradientDrawable objects used for chips, pressed or focused
 * overlays and radio buttons. Several getters prefer a color held on ApiInstance and fall back to
 * a resource color only when that value is null. colorForColorString routes many names through
 * those getters, so the same name can resolve differently once ApiInstance is configured. Cursor
 * tinting picks a drawable resource by name and applies it through the platform setter on Android
 * Q and later, or by reflection on older releases.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.utils.extensions.getColorCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

import com.gardafen.graphics.highlightColor
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.ui.NumberUtils

object ColorUtils {


    /**
     * Tests the name against the branches in order and returns the first hit. Every name except
     * yellow, cyan and orange must match exactly, including case. For example "Yellow" reaches the
     * case-insensitive branch, while "Purple" matches nothing and falls to the default, as do
     * null, empty and any unknown name.
     */
    @JvmStatic
    @ColorInt
    fun colorForColorString(
        c: Context,
        colorString: String?,
    ): Int {
        @ColorInt val result =
            if (colorString.isNullOrEmpty())
                // The default reads the light blue resource directly, so unlike lightBlueColor it
                // ignores ApiInstance.tertiaryColor.
                defaultColor(c)
            else if ("lightBlue" == colorString)
                lightBlueColor(c)
            else if ("gray" == colorString)
                c.getColorCompat(R.color.secondaryGrayColor)
            else if ("lightGray" == colorString)
                c.getColorCompat(R.color.lightGrayColor)
            else if ("lighterGray" == colorString)
                c.getColorCompat(R.color.lighterGrayColor)
            else if ("darkGray" == colorString)
                c.getColorCompat(R.color.darkGrayColor)
            else if ("messageCellGray" == colorString)
                c.getColorCompat(R.color.messageCellGrayColor)
            else if ("semiTransparentWhite" == colorString)
                // 33-ff-ff-ff
                0x33FFFFFF
            else if ("purple" == colorString)
                // "purple" and "primary" are aliases for the same brand color.
                brandPrimaryColor(c)
            else if ("primary" == colorString)
                brandPrimaryColor(c)
            else if ("green" == colorString)
                lightGreenColor(c)
            else if ("greenAccessible" == colorString)
                c.getColorCompat(R.color.lightGreenAccessible)
            else if ("white" == colorString)
                -0x1
            else if ("black" == colorString)
                -0x1000000
            else if ("clear" == colorString)
                0x00FFFFFF
            else if ("error" == colorString)
                ColorUtils.errorYellowColor(c)
            else if ("errorText" == colorString)
                ColorUtils.errorTextColor(c)
            else if ("cvsRed" == colorString)
                c.getColorCompat(R.color.cvs_red)
            else if ("red" == colorString)
                -0x10000
            else if ("partner_healthiestyou_orange" == colorString)
                -0xa8400
            else if ("fieldTitleLabelTextColor" == colorString)
                c.getColorCompat(R.color.fieldTitleLabelTextColor)
            else if (colorString.contains("0x"))
                colorFromHex(colorString, defaultColor(c))
            else if (colorString.equals("yellow", ignoreCase = true))
                -0x100
            else if (colorString.equals("cyan", ignoreCase = true))
                -0xff0001
            else if (colorString.equals("orange", ignoreCase = true))
                -0x4a00
            else
                defaultColor(c)

        return result
    }

    /**
     * Strips one leading 0x or # and then reads hex pairs. Six digits give an opaque color, and
     * eight put alpha first, so "#80FF0000" becomes argb(128, 255, 0, 0). Any other length, or a
     * pair that is not hex, throws inside runCatching; the error is logged and fallback is
     * returned.
     */
    @JvmStatic
    @ColorInt
    fun colorFromHex(colorHex: String, @ColorInt fallback: Int): Int {
        val hexString = colorHex.replace("(?m)^(0x|#)".toRegex(), "")
        return runCatching {
            when (hexString.length) {
                6 -> Color.rgb(
                    hexString.substring(0, 2).toInt(16),
                    hexString.substring(2, 4).toInt(16),
                    hexString.substring(4, 6).toInt(16),
                )

                8 -> Color.argb(
                    hexString.substring(0, 2).toInt(16),
                    hexString.substring(2, 4).toInt(16),
                    hexString.substring(4, 6).toInt(16),
                    hexString.substring(6, 8).toInt(16))

                else -> throw IllegalStateException("Hex color length must be of size 6 or 8 [$colorHex]")
            }
        }.onFailure {
            Logger.TDLogE(ColorUtils::class.java, "error parsing HEX color: ${it.message}")
        }.getOrDefault(fallback)
    }

    /**
     * Changes the color of the cursor for the given field
     *
     * @param fieldToChange The field to change
     * @param newColor String representing the new color. Supported colors are "purple", "green", and the default (blue)
     */
    @JvmStatic
    @SuppressLint("DiscouragedPrivateApi")
    fun setCursorColor(fieldToChange: EditText, newColor: String?) {
        //get cursor res
        val cursorDrawableRes = ColorUtils.cursorDrawableRes(newColor)
        // setTextCursorDrawable is available only from API 29, so older releases take the
        // reflection path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fieldToChange.setTextCursorDrawable(cursorDrawableRes)
        } else {
            // Writes the drawable id into TextView's private mCursorDrawableRes field. If the
            // field is missing or inaccessible, the exception is logged at debug level and the
            // cursor keeps its current drawable.
            try {
                val idField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                idField.isAccessible = true
                idField[fieldToChange] = cursorDrawableRes
            } catch (e: Exception) {
                //could "purposely" fail, this "should" work usually
                //if not on latest and greatest I guess the cursor will always be blue
                Logger.TDLogD(this, e.message)
            }
        }
    }

    /**
     * Only the exact strings "purple" and "green" pick another drawable; null, other names and
     * different casing all return the blue cursor.
     */
    fun cursorDrawableRes(s: String?): Int {
        var cursorID = R.drawable.gardafen_cursor_blue
        ApiInstance.useDesignPulseRev1()
        when (s) {
            "purple" -> {
                cursorID = R.drawable.gardafen_cursor_purple
            }
            "green" -> {
                cursorID = R.drawable.gardafen_cursor_green
            }
            else -> {}
        }
        return cursorID
    }

    /**
     * Interpolates each ARGB channel, so frac 0 returns color1, 1 returns color2 and 0.5 gives the
     * midpoint.
     */
    @JvmStatic
    fun blendColor(color1: Int, color2: Int, frac: Float): Int =
        androidx.core.graphics.ColorUtils.blendARGB(color1, color2, frac)

    /**
     * Uses the primary color set on ApiInstance when present, converted with toInt, and the brand
     * purple resource otherwise. errorTextColor, errorYellowColor, lightBlueColor and
     * lightGreenColor follow the same null-fallback pattern with their own ApiInstance fields.
     */
    @JvmStatic
    @ColorInt
    fun brandPrimaryColor(c: Context): Int = ApiInstance.primaryColor?.toInt() ?: c.getColorCompat(R.color.brandPurpleColor)

    @JvmStatic
    @ColorInt
    fun errorTextColor(c: Context): Int = ApiInstance.errorTextColor?.toInt() ?: c.getColorCompat(R.color.error_text)

    @JvmStatic
    @ColorInt
    fun errorYellowColor(c: Context): Int = ApiInstance.errorColor?.toInt() ?: c.getColorCompat(R.color.errorYellowColor)

    @JvmStatic
    @ColorInt
    fun getHighlightColor(@ColorInt source: Int): Int = highlightColor(source)

    @JvmStatic
    @ColorInt
    fun lightBlueColor(c: Context): Int = ApiInstance.tertiaryColor?.toInt() ?: c.getColorCompat(R.color.lightBlueColor)

    /**
     * Transparent a color a certain amount
     * @param i the color to be transparented
     * @param factor the transparency factor
     * ex:  transparentColor(colorPrimary, .56f)  <-- 56% transparent color
     * @return an int color
     */
    @JvmStatic
    fun transparentColor(@ColorInt i: Int, @FloatRange(from = 0.0, to = 1.0) factor: Float): Int =
        androidx.core.graphics.ColorUtils.setAlphaComponent(i, (255 * (1f - factor)).toInt())

    /**
     * Masks off the alpha byte before formatting, so the text always has six uppercase hex digits:
     * 0x80FF8800 becomes "0xFF8800". Passing the result back to colorFromHex gives an opaque
     * color, since the alpha is lost.
     */
    @ColorInt
    fun Int.toHexString(): String = String.format("0x%06X", (0xFFFFFF and this))

    /**
     * Only the int 0 counts as transparent. A zero-alpha color with RGB bits set, such as the
     * "clear" value 0x00FFFFFF, does not.
     */
    val Int.isTransparent: Boolean get() = this == 0

    val Int.isNotTransparent: Boolean get() = this != 0

    @ColorInt
    private fun defaultColor(context: Context): Int = context.getColorCompat(R.color.lightBlueColor)

    @ColorInt
    fun lightGreenColor(c: Context): Int = ApiInstance.secondaryColor?.toInt()
        ?: c.getColorCompat(R.color.lightGreenColor)

    /**
     * Builds a chip background whose fill and border change with view state. ColorStateList
     * returns the color of the first state set the view matches. The empty set matches every
     * state, so it must stay last as the fallback.
     */
    fun createChipBackgroundDrawable(
        cornerRadius: Float = 0f,
        colorManager: ColorManager,
        isErrorStatus :Boolean = false
    ): GradientDrawable {
        val backgroundDrawable = GradientDrawable()
        // Focused and pressed borders share one color; the resting border depends on
        // isErrorStatus.
        val strokeColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
                intArrayOf(
                    -0xff9f04,
                    -0xff9f04,
                    if (isErrorStatus) {
                        -0x36cee6
                    } else {
                        -0x1a1718
                    }
                )
        )
        val backgroundColor = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                -0x1a1718,
                -0x1d0c01,
                -0x1d0c01,
                colorManager.getColorByName(PaletteValues.BACKGROUND)
            )
        )
        backgroundDrawable.cornerRadius = cornerRadius
        backgroundDrawable.setColor(backgroundColor)
        backgroundDrawable.setStroke(NumberUtils.dpToPx(1), strokeColor)
        return backgroundDrawable
    }

    /**
     * Gives chip content colors in the same state order as the background. A disabled chip matches
     * first, focused and pressed share one color, and any other state takes the PRIMARY palette
     * color from colorManager.
     */
    fun createChipContentColorStateList(colorManager: ColorManager): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(-0x969495, -0xff9f04, -0xff9f04, colorManager.getColorByName(PaletteValues.PRIMARY))
        )
    }

    /**
     * Builds an overlay that is transparent at rest. With the defaults, pressed is black at alpha
     * (0.35 × 255).toInt() = 89, and focused uses alpha (0.2 × 255).toInt() = 51. Focused is
     * checked before pressed, so a view that is both shows focusedColor.
     */
    fun createForegroundDrawable(pressedColor: Int = androidx.core.graphics.ColorUtils.setAlphaComponent(
        Color.BLACK,
        (0.35f * 255).toInt()
    ), focusedColor: Int = androidx.core.graphics.ColorUtils.setAlphaComponent(
        -0xff9f04,
        (0.2f * 255).toInt()
    )): Drawable {
        val foregroundDrawable = GradientDrawable()
        val foregroundColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(focusedColor, pressedColor, Color.TRANSPARENT)
        )
        foregroundDrawable.setColor(foregroundColor)
        return foregroundDrawable
    }

    /**
     * Checked radio buttons take the brand primary color, which follows ApiInstance.primaryColor
     * when set; every unchecked state falls back to the gray resource.
     */
    fun createRadioButtonColorStateList(c: Context): ColorStateList {
        val primaryColor = ColorUtils.brandPrimaryColor(c)
        val greyColor = c.getColor(R.color.grayColor)
        return ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
            intArrayOf(primaryColor, greyColor)
        )
    }
}

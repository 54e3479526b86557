package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.message.ChatParticipant
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.colorOrNull
import com.gardafen.ui.NumberUtils
import java.util.Locale

/**
 * A round avatar that shows the initials of a name, used when no avatar image can be shown.
 */
class TdAvatarInitials @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Colors for the circle and the letters; setting it repaints the view.
     */
    var colorManager: ColorManager? = null
        set(value) {
            field = value
            value?.let {
                applyColors(
                    it.getColorByName(PaletteValues.AVATAR_BACKGROUND),
                    it.getColorByName(PaletteValues.AVATAR_TEXT),
                    null
                )
            }
        }

    /**
     * Takes a full name and shows its initials.
     */
    var initials: String? = null
        set(value) {
            field = value
            text = initialsOf(value)
        }

    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    /**
     * Shows the initials of [name] with the given color strings; an empty or unknown color string
     * leaves that part unpainted.
     */
    fun setInitials(name: String?, backgroundColor: String?, textColor: String?, borderColor: String?) {
        initials = name
        applyColors(
            parseColor(backgroundColor),
            parseColor(textColor),
            parseColor(borderColor)
        )
    }

    private fun parseColor(color: String?): Int? =
        color?.takeIf { it.isNotBlank() }?.let { ColorUtils.colorFromHex(it, ColorManager.DEFAULT_ERROR_COLOR_VALUE) }
            ?.colorOrNull()

    private fun applyColors(backgroundColor: Int?, textColor: Int?, borderColor: Int?) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            backgroundColor?.let { setColor(it) }
            borderColor?.let { setStroke(NumberUtils.dpToPx(1), it) }
        }
        textColor?.let { setTextColor(it) }
    }

    /**
     * Colors taken from the chat participant, falling back to the field's palette.
     */
    class TDAvatarInitialsColorManager(
        context: Context,
        private val participant: ChatParticipant?,
        field: Field
    ) : DefaultColorManager(ColorSet.create(context, field), context) {
        override fun getColorByName(colorName: PaletteValues): Int {
            val participantColor = when (colorName) {
                PaletteValues.AVATAR_BACKGROUND -> participant?.avatarColor
                PaletteValues.AVATAR_TEXT -> participant?.avatarTextColor
                else -> null
            }
            return participantColor?.takeIf { it.isNotBlank() && it != "null" }
                ?.let { ColorUtils.colorFromHex(it, ColorManager.DEFAULT_ERROR_COLOR_VALUE) }
                ?.colorOrNull()
                ?: super.getColorByName(colorName)
        }
    }

    companion object {
        /**
         * "Jane Doe" gives "JD", "Jane" gives "J"; at most two letters.
         */
        @JvmStatic
        fun initialsOf(name: String?): String =
            name.orEmpty()
                .split(' ')
                .filter { it.isNotBlank() }
                .take(2)
                .joinToString("") { it.first().toString() }
                .uppercase(Locale.getDefault())
    }
}

/*
 * A text view that shows a typed-character count against optional limits, in small body type with
 * a fixed grey colour. Which text it shows depends on which limits are set. With a count of 12:
 * max 50 only gives "12/50", min 10 only gives "12/10 min", and both give "12 characters (10 min |
 * 50 max)". With no limits the text is empty. The count starts at 0.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.extensions.setTypography

@SuppressLint("ViewConstructor")
internal class CharacterCounter(
    context: Context,
    private val minLength: Int? = null,
    private val maxLength: Int?
) : AppCompatTextView(context) {
    init {
        updateCount()
        setFont()
    }

    fun setFont() {
        setTypography(Typography.Body.SMALL)
        this.setTextColor(0xFF565757.toInt())
    }

    @SuppressLint("SetTextI18n")
    fun updateCount(count: Int = 0) {
        text = if (minLength == null && maxLength != null) {
            "$count/$maxLength"
        } else if (maxLength == null && minLength != null) {
            "$count/${minLength} min"
        } else if (minLength != null && maxLength != null) {
            "$count characters (${minLength} min | $maxLength max)"
        } else {
            ""
        }
    }
}

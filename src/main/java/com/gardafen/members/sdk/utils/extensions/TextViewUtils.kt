/*
 * Extension helpers for Android text views: they fill and bind EditText contents to LiveData, turn
 * Link entries found in a TextView's text into spans and movement methods, and apply alignment,
 * visibility, typography and drawable tint. setLinks relies on createMovementMethod and
 * createLinkStyle, which sort each link by the same URL tests, so the two must change together. In
 * bind, each side writes only when the value differs, which keeps the field and the LiveData from
 * echoing each other.
 */
@file:JvmName("TextViewUtils")

package com.gardafen.members.sdk.utils.extensions

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.CharacterStyle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Link
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.members.sdk.utils.AutoSelectLinkMovementMethod
import com.gardafen.members.sdk.utils.CustomTypefaceSpan
import com.gardafen.members.sdk.utils.LinkTouchMovementMethod
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.views.BoldClickableSpan
import com.gardafen.ui.NumberUtils

/**
 * Null input leaves the field as it is, and equal text is not set again, so the cursor stays put;
 * otherwise the text is replaced and the cursor moves to its end.
 */
fun EditText.setTextIfChanged(s: String?) {
    val textString = text?.toString()
    if (textString != s && s != null) {
        setText(s)
        val newPosition = if (s.isNotEmpty()) s.length else 0
        setSelection(newPosition)
    }
}

// Two-way binding: text edits go to the LiveData while attached, LiveData values are shown in the field
fun EditText.bind(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<String>) {
    // Shared by both attach listeners below; null means no watcher is currently on the field.
    var listener: TextWatcher? = null

    fun newWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Skipping equal values stops the LiveData observer from pushing the same text back
             * into the field.
             */
            override fun afterTextChanged(s: Editable?) {
                val value = s.toStringOrEmpty()
                if (value != liveData.value) {
                    liveData.value = value
                }
            }
        }
    }

    fun attachListener() {
        // The watcher is added only while the view is attached. A view not yet attached gets it on
        // its next attach, and every later attach adds it again.
        if (ViewCompat.isAttachedToWindow(this)) {
            listener = newWatcher().also(::addTextChangedListener)
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (listener == null) {
                    listener = newWatcher().also(::addTextChangedListener)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun removeListener() {
        // Every detach drops the current watcher. A view already detached also drops any current
        // watcher at once.
        if (!ViewCompat.isAttachedToWindow(this)) {
            listener?.also(::removeTextChangedListener)
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                listener?.also(::removeTextChangedListener)
                listener = null
            }
        })
    }

    attachListener()
    removeListener()

    // Observed values come back through setTextIfChanged, which ignores null and unchanged text.
    liveData.observe(lifecycleOwner) { text -> setTextIfChanged(text) }
}

/**
 * Links with a blank URL or label get null. Call or screen action URLs get the auto-select method,
 * the bold marker URL gets the plain link method, and any other URL gets a touch method.
 */
fun createMovementMethod(link: Link): MovementMethod? {
    val url = link.url
    val linkString = link.string

    if (url.isNullOrBlank() || linkString.isNullOrBlank()) {
        return null
    }

    return when {
        url.startsWith("http://gardafen/action/call") ||
                url.startsWith("http://gardafen/action/screen") -> AutoSelectLinkMovementMethod.getInstance()
        url == "http://bold" -> LinkMovementMethod.getInstance()
        else -> LinkTouchMovementMethod()
    }
}

fun createLinkStyle(link: Link, @ColorInt linkColor: Int, currentFont: TDFont, controllerActions: IFieldControllerActions): CharacterStyle? {
    val url = link.url
    val linkString = link.string

    if (url.isNullOrBlank() || linkString.isNullOrBlank()) {
        return null
    }

    // Action URLs get no span, so setLinks leaves that text unstyled while still setting its
    // movement method. The bold marker only thickens the current font, and other URLs become
    // clickable spans that open the URL through controllerActions.
    return when {
        url.startsWith("http://gardafen/action/call") ||
                url.startsWith("http://gardafen/action/screen") -> null
        url == "http://bold" -> CustomTypefaceSpan(currentFont.inBold().typeface)
        else -> object : BoldClickableSpan(linkColor) {
            override fun onClick(textView: View) {
                controllerActions.openUrl(link.url)
            }
        }
    }
}

fun TextView.setCompoundDrawablesColorFilter(@ColorInt color: Int) {
    // Null slots, meaning sides without a drawable, are skipped; SRC_IN paints each drawable in
    // the given color while keeping its shape.
    compoundDrawables.forEach { it?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)) }
}

fun TextView.setLinks(links: List<Link>, @ColorInt linkColor: Int = 0xFF0060FC.toInt(), controllerActions: IFieldControllerActions) {
    val text = text ?: return

    val spannableString = SpannableString(text)

    val foundLinks: MutableList<Link> = ArrayList()

    // Only links whose URL and label are both set and whose label occurs in the text are kept; if
    // none are, the text is left untouched.
    links.forEach {
        val linkUrl = it.url
        val linkString = it.string
        if (!linkUrl.isNullOrBlank() && !linkString.isNullOrBlank()) {
            if (spannableString.contains(linkString)) {
                foundLinks.add(it)
            }
        }
    }

    if (foundLinks.isEmpty()) {
        return
    }

    foundLinks.forEach { link ->
        movementMethod = createMovementMethod(link)

        // The style font copies the view's text size and its current typeface, or the regular font
        // when none is set.
        val currentFont = TDFont(typeface ?: TDFonts.regularFont().typeface, textSize)
        val linkStyle = createLinkStyle(link, linkColor, currentFont, controllerActions) ?: return@forEach

        // Only the first occurrence of the label is styled; later repeats stay plain.
        val start = spannableString.indexOf(link.string)
        val end = start + link.string.length
        spannableString.setSpan(linkStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.setTextAlign(textAlign: TextAlign) {
    gravity = when (textAlign) {
        TextAlign.LEFT -> Gravity.START
        TextAlign.CENTER -> Gravity.CENTER
        TextAlign.RIGHT -> Gravity.END
    }
}

fun TextView.setTextOrGone(text: CharSequence?) {
    setText(text)
    // Blank text, such as only spaces, hides the view just as null does.
    visibility = if (text == null || text.isBlank()) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@JvmOverloads
fun TextView.setTypography(typography: TextTypography, maxScaleRatio: Float? = null) {
    typeface = typography.font.toTypeface()

    // Worked example for the cap: with density 2, scaledDensity 3 (ratio 1.5) and maxScaleRatio
    // 1.2, a value of 30 becomes 30 / 3 * (1.2 * 2) = 24, as if the font scale were 1.2. At or
    // below the cap the value is kept.
    var textSizeDp = NumberUtils.spToPx(typography.textSize).toFloat()
    if (maxScaleRatio != null) {
        val systemDisplayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

        // Caps the system font scale at maxScaleRatio
        if ((systemDisplayMetrics.scaledDensity / systemDisplayMetrics.density) > maxScaleRatio) {
            textSizeDp =
                textSizeDp / systemDisplayMetrics.scaledDensity *
                        (maxScaleRatio * systemDisplayMetrics.density)
        }
    }

    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDp)

    // Line height is applied only when set; its fraction is dropped before converting with dpToPx.
    typography.lineHeight?.toInt()?.let { lineHeightDp ->
        TextViewCompat.setLineHeight(
            this, NumberUtils.dpToPx(lineHeightDp)
        )
    }
}

fun EditText.setEditText(s: String?) {
    setTextIfChanged(s)
}

val TextView.tdFont: TDFont
    get() = TDFont(typeface ?: TDFonts.regularFont().typeface, textSize)

fun TextView.setLineHeightCompat(lineHeightPx: Int) {
    TextViewCompat.setLineHeight(this, lineHeightPx)
}

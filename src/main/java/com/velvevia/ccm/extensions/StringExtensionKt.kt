/*
 * Extension and helper functions turn plain strings into URLs and styled Android text. The URL
 * helpers rewrite schemes, append query parameters that end with the device language tag, or build
 * a short-link URL. The span helpers start a SpannableStringBuilder from the receiver and layer
 * foreground colors, text appearances, bold styles and click handlers over index ranges.
 * applyForegroundColor and getClickableSpan are the building blocks that
 * combineTextsWithClickableSpan calls for each regex match.
 */
@file:JvmName("StringExtensionKt")

package com.velvevia.ccm.extensions

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.velvevia.ccm.R
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.utils.StringUtils
import com.velvevia.ccm.utils.SystemUtils
import java.util.regex.Pattern

fun String.convertToHttps(): String {
    return this.replace(
            oldValue = "http://",
            newValue = "https://",
            ignoreCase = true
    )
}

/**
 * The map entries will be appended as query parameters
 */
fun String.addHttpParams(parameters: Map<String, String>? = null): String {
    val uriBuilder = Uri.parse(this).buildUpon()
    parameters?.forEach { uriBuilder.appendQueryParameter(it.key, it.value) }
    // The locale parameter is added even when parameters is null, and always after the map
    // entries.
    uriBuilder.appendQueryParameter("locale", SystemUtils.getLanguageTag())

    return uriBuilder.build().toString()
}

fun applyForegroundColor(
    builder: SpannableStringBuilder,
    context: Context,
    @ColorRes highlightColorRes: Int?,
    start: Int,
    end: Int
) {
    // A null color resource makes this a no-op; the exclusive flags stop text later inserted at
    // either edge from taking the color.
    highlightColorRes?.let {
        val hightlightColor = ContextCompat.getColor(context, it)
        builder.setSpan(
            ForegroundColorSpan(hightlightColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun getClickableSpan(
    callBack: () -> Unit,
    underLine: Boolean = false
): ClickableSpan {
    return object : ClickableSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            // The base ClickableSpan sets the link color and turns underlining on, so the
            // underline flag has to be applied after it.
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = underLine
        }

        override fun onClick(view: View) {
            callBack.invoke()
        }
    }
}

/**
 * Method will combine two text with clickable span for [highLightRegex]
 *
 * @param context current active context
 * @param colorRes color of base text
 * @param highlightColorRes color of highlight text
 * @param highLightRegex text to highlight in the string
 * @param callBack callback for clicking on highlighted text
 * @return SpannableStringBuilder
 */
fun String.combineTextsWithClickableSpan(
    context: Context,
    @StringRes highLightRegex: Int? = null,
    @ColorRes colorRes: Int? = null,
    @ColorRes highlightColorRes: Int? = null,
    callBack: () -> Unit
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this).also {
        // The base color covers the whole text first; highlight colors for matches are added
        // afterwards over narrower ranges.
        applyForegroundColor(it, context, colorRes, 0, it.length)
    }
    highLightRegex?.let {
        val clickableSpan = getClickableSpan(callBack)
        // The string resource is compiled as a regular expression, not literal text, and matched
        // ignoring case, so characters such as . or ( in it act as regex syntax.
        val pattern = Pattern.compile(context.getString(highLightRegex), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(builder)
        // Every match gets the highlight color; with no match the builder keeps only the base
        // color.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            applyForegroundColor(builder, context, highlightColorRes, start, end)
        }
    }
    return builder
}

fun String.combineTextsWithCustomStyles(
    context: Context,
    text1LabelStyle: Int = R.style.Label_Large_FontStyle,
    text2ResId: Int,
    text2LabelStyle: Int = R.style.Body_Small_FontStyle,
    colorRes: Int? = null
): SpannableStringBuilder {

    // The receiver gets its own text appearance over its full length, for example indices 0..5 for
    // "Steps".
    val text1 = SpannableString(this).apply {
        setSpan(
            TextAppearanceSpan(context, text1LabelStyle),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    val text2 = context.getString(text2ResId).run {
        SpannableString(this).apply {
            setSpan(
                TextAppearanceSpan(context, text2LabelStyle),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Appending spannables carries their spans along, so "Steps" and "10,000" give "Steps 10,000"
    // with styles on 0..5 and 6..12 and an unstyled space at index 5.
    val combinedText = SpannableStringBuilder()
    combinedText.append(text1)
    combinedText.append(" ") // Add a space between the texts
    combinedText.append(text2)

    // The optional color spans the whole combined text, both parts and the space.
    colorRes?.let {
        combinedText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            0,
            combinedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return combinedText
}

fun String.setTitleTextBoldSpan(
    context: Context,
    @StringRes spanStringContent: Int
): SpannableStringBuilder {
    val text = SpannableStringBuilder()
    text.append(this)
    // The exclusive end keeps the newline and content appended next out of the bold range, so for
    // "Title" only indices 0..5 are bold.
    text.setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text.append(StringUtils.NEW_LINE)
    text.append(context.getString(spanStringContent))
    return text
}

fun String.setTitleTextBoldSpan(
    spanStringContent: String,
    addNewLine: Boolean = false
): SpannableStringBuilder {
    val text = SpannableStringBuilder()
    text.append(this)
    text.setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text.append(StringUtils.NEW_LINE)
    // When addNewLine is true a blank line separates the bold title from the content.
    if(addNewLine)
        text.append(StringUtils.NEW_LINE)
    text.append(spanStringContent)
    return text
}

fun String?.shortLinkToUrl(locale: String? = SystemUtils.getLanguageTag()): String? {
    // Null or empty input yields null; otherwise the code is appended to the short-link base URL
    // with a locale query, whose default is read at call time.
    return if (this.isNullOrEmpty()) {
        null
    } else VelveviaUrls.GoToShortLink.url + this + "?locale=" + locale
}

/*
 * Derives text-specific display values for a label text view from a field that may be null, on top
 * of the shared values in AbstractFormTextLabelViewModel. These are the initial text rendered as
 * Markdown, HTML or plain title, plus alignment, bold, caps, link presence, line limits and
 * heading status, all computed once at construction.
 */
package com.gardafen.members.sdk.views.form.text.label

import android.content.Context
import androidx.core.text.HtmlCompat
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.numberOfLines

internal class FormTextLabelTextViewViewModel(context: Context, private val tdField: Field?) : AbstractFormTextLabelViewModel(context, tdField) {
    /**
     * Markdown is checked before HTML, so a field carrying both options renders as Markdown, and
     * without a field the text is null.
     */
    val labelInitialText = when {
        tdField?.params?.contains("TDFieldOptionMarkdown") ?: false -> Misc.setTextWithMarkdown(context, null, tdField?.title, tdField?.params)
        tdField?.params?.contains("TDFieldOptionHTML") ?: false -> HtmlCompat.fromHtml(tdField!!.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        else -> tdField?.title
    }
    val textAlign = resolveTextAlign()
    var isBold = tdField?.params?.contains("TDFieldOptionBold") ?: false
    val allCaps = tdField?.params?.contains("TDFieldOptionCapitalizeCharacters") ?: false
    val hasLinks = tdField?.links?.isNotEmpty() ?: false

    val numberOfLines = tdField?.let { it.numberOfLines }
    /**
     * Elvis binds tighter than &&, so this needs both the number-of-lines option and a non-null
     * line count.
     */
    val hasMaxLinesLimit = tdField?.params?.contains("TDFieldOptionNumberOfLines") ?: false && numberOfLines != null

    val isHeading = listOf(
        "TDFieldOptionFontHeader",
        "TDFieldOptionFontMediumHeader"
    ).any {
        tdField?.params?.contains(it) ?: false
    }

    /**
     * An explicit layout alignment wins, then the center option gives CENTER, and anything else
     * gives LEFT.
     */
    private fun resolveTextAlign(): TextAlign {
        val layoutTextAlign = tdField?.layout?.textAlign

        if (layoutTextAlign != null) {
            return layoutTextAlign
        }

        return if (tdField?.params?.contains("TDFieldOptionTextAlignCenter") ?: false) {
            TextAlign.CENTER
        } else {
            TextAlign.LEFT
        }
    }
}

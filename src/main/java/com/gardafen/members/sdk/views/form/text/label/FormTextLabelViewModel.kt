/*
 * Derives the values FormTextLabel needs from a non-null field: the rendered label text, whether
 * an icon is shown and on which side, footer status and focusability. It builds on the shared
 * color, layout and option values of AbstractFormTextLabelViewModel, and all values are fixed at
 * construction.
 */
package com.gardafen.members.sdk.views.form.text.label

import android.content.Context
import androidx.core.text.HtmlCompat
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel.IconPosition
import com.gardafen.members.sdk.utils.containsLinkInTitle

internal class FormTextLabelViewModel(context: Context, tdField: Field) : AbstractFormTextLabelViewModel(context, tdField) {
    /**
     * As in the text view model, Markdown takes precedence over HTML when both options are
     * present.
     */
    val labelText: CharSequence = when {
        tdField.params?.contains("TDFieldOptionMarkdown") ?: false -> Misc.setTextWithMarkdown(context, null, tdField.title, tdField.params)
        tdField.params?.contains("TDFieldOptionHTML") ?: false -> HtmlCompat.fromHtml(tdField.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        else -> tdField.title
    }
    val hasIcon = tdField.image.isNotEmpty()

    /**
     * Icons default to the right and only the icon-left option moves them left, while no image
     * name gives null, so no icon is added.
     */
    val iconPosition = when(hasIcon) {
        true -> when (tdField.params?.contains("TDFieldOptionIconLeft") ?: false) {
            true -> IconPosition.LEFT
            false -> IconPosition.RIGHT
        }

        false -> null
    }

    val isFooter = tdField.isFooter()

    // Focusable when the label has a typed action or inline links in its title
    val isFocusable = when(true) {
        ((tdField.action != null || tdField.clickActionListener != null) && !tdField.action?.type.isNullOrEmpty()) -> true

        else -> {
            tdField.title != null && !tdField.links.isNullOrEmpty() && tdField.links.any { link ->
                link.url != "http://bold" &&
                        tdField.containsLinkInTitle(link)
            }
        }
    }

}

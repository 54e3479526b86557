package com.gardafen.members.sdk.utils.dialogs

import android.view.View
import com.gardafen.members.sdk.data.TDDialog
import com.gardafen.members.sdk.ui.BackgroundStyle
import dialogstylers.BaseDialogStyler
import dialogstylers.BaseV1DialogStyler
import dialogstylers.StickerSheetDialogStyler

/**
 * Styles one dialog from its TDDialog data by running several stylers over the same views.
 */
class DialogStyler(shade: View, dialog: View, closeButton: View) : IDialogStyler {
    private val baseStyler = BaseDialogStyler(shade, dialog, closeButton)

    /**
     * Built lazily, so only a dialog with the matching background style ever creates these
     * stylers.
     */
    private val stickerSheetStyler by lazy { StickerSheetDialogStyler(shade, dialog, closeButton) }
    private val baseV1Styler by lazy { BaseV1DialogStyler(dialog, closeButton) }

    private val mapiStyler = MapiDialogStyler(shade, dialog)

    override fun style(dialogData: TDDialog) {
        // The base styler runs first so later stylers can override what it sets.
        baseStyler.style(dialogData)

        dialogData.layout?.backgroundStyle?.let { backgroundStyle ->
            when (backgroundStyle) {
                BackgroundStyle.DIALOG_STICKERSHEET -> stickerSheetStyler.style(dialogData)
                BackgroundStyle.DIALOG_BASE_V1 -> baseV1Styler.style(dialogData)
                else -> {}
            }
        }

        // Runs last, so its shade, size, colour, alignment and margin values win over the earlier
        // stylers.
        mapiStyler.style(dialogData)
    }
}

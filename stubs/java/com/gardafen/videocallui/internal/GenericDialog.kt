// Stand-in for the maker's video-call UI library (com.gardafen.videocallui, served by no registry): a
// two-button dialog over android.app.AlertDialog.
package com.gardafen.videocallui.internal

import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import com.gardafen.localization.StringResource

class GenericDialog private constructor(
    context: Context,
    title: CharSequence?,
    message: CharSequence?,
    positive: CharSequence?,
    negative: CharSequence?,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    @Suppress("unused") private val strings: StringResource,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive) { _, _ -> onPositive() }
        .setNegativeButton(negative) { _, _ -> onNegative() }
        .setOnCancelListener { onNegative() }
        .create()

    /** Title with a leave (primary) and a stay (secondary) button. */
    constructor(
        context: Context,
        title: String?,
        primaryText: String?,
        secondaryText: String?,
        primaryClickListener: () -> Unit,
        secondaryClickListener: () -> Unit,
        key: StringResource,
    ) : this(context, title, null, primaryText, secondaryText, primaryClickListener, secondaryClickListener, key, Unit)

    /** Message with a positive and a negative button; cancelling counts as negative. */
    constructor(
        context: Context,
        message: CharSequence,
        positiveText: CharSequence,
        negativeText: CharSequence,
        positiveButtonCallback: () -> Unit,
        cancelListener: () -> Unit,
        channelName: StringResource,
    ) : this(context, null, message, positiveText, negativeText, positiveButtonCallback, cancelListener, channelName, Unit)

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    val isShowing: Boolean get() = dialog.isShowing

    /** Lays the dialog out again after the screen size changed. */
    fun onSizeChanged() {
        if (dialog.isShowing) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

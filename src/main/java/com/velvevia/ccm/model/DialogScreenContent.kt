/*
 * Describes a dialog's image, title, message, up to three buttons and dismissal behaviour as a
 * parcelable value that extends DialogContentBase.
 */
package com.velvevia.ccm.model

import androidx.annotation.Keep
import kotlin.Pair
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DialogScreenContent(
        override val imageRes: ImageContent? = null,
        override var titleRes: Pair<Int?, String?>? = null,
        val titleArg: Pair<Int?, String?>? = null,
        val messageRes: Int? = null,
        val messageArg: Pair<Int?, String?>? = null,
        override var button1Content: ButtonContent? = null,
        override var button2Content: ButtonContent? = null,
        override var button3Content: ButtonContent? = null,
        override var allowCancel: Boolean? = true,
        override var isNavController: Boolean? = true,
        override var dismissKeyword: Pair<String, String>? = null,
        override var infoMessage: InfoMessage? = null,
) : DialogContentBase()

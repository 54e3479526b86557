/*
 * Holds a dialog screen's fixed content: optional image, title pair, message and up to three
 * buttons, plus cancel, navigation, dismiss-keyword and info settings overriding
 * DialogContentBase.
 */
package com.velvevia.ccm.model

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code from the constructor properties, so each property type must
 * be parcelable.
 */
@Parcelize
data class DialogScreenStaticContent(
    override val imageRes: ImageContent?,
    override var titleRes: Pair<Int?, String?>? = null,
    val messageRes: String?,
    override var button1Content: ButtonContent? = null,
    override var button2Content: ButtonContent? = null,
    override var button3Content: ButtonContent? = null,
    override var allowCancel: Boolean? = true,
    override var isNavController: Boolean? = true,
    override var dismissKeyword: Pair<String, String>? = null,
    override var infoMessage: InfoMessage? = null
) : DialogContentBase()

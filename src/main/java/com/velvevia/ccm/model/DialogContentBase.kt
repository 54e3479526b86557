/*
 * Abstract parcelable description of a dialog: an optional title, image, message, up to three
 * buttons, and cancel and navigation flags, each of them nullable.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
abstract class DialogContentBase : Parcelable {
    abstract var allowCancel: Boolean?

    abstract var button1Content: ButtonContent?

    abstract var button2Content: ButtonContent?

    abstract var button3Content: ButtonContent?

    abstract var dismissKeyword: Pair<String, String>?

    abstract val imageRes: ImageContent?

    abstract var infoMessage: InfoMessage?

    abstract var titleRes: Pair<Int?, String?>?

    abstract var isNavController: Boolean?
}

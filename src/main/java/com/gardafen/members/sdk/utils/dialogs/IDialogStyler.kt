package com.gardafen.members.sdk.utils.dialogs

import com.gardafen.members.sdk.data.TDDialog

/**
 * Implementations apply one TDDialog's styling to the views they were built with.
 */
interface IDialogStyler {
    fun style(dialogData: TDDialog)
}

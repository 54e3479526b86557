/*
 * Turns one inbox message into a table row: the title, the subtitle as a SpannableStringBuilder,
 * the raw data and the controller go to TableRowData, while the message, row position and color
 * manager stay here.
 */
package com.gardafen.members.sdk.data.rows

import android.text.SpannableStringBuilder
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.message.TDMessageV2
import com.gardafen.members.sdk.utils.colormanager.ColorManager

data class MessageInboxTableRowData(
    val tdMessageV2: TDMessageV2,
    val controller: BaseViewController?,
    val rowPosition: Int? = null,
    val colorManager: ColorManager,
) : TableRowData(
    tdMessageV2.title,
    SpannableStringBuilder(tdMessageV2.subtitle),
    null,
    tdMessageV2.rawData,
    true,
    controller
)

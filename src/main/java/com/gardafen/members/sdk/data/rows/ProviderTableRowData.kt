/*
 * Extends a plain table row with display extras set after construction; each one defaults to empty
 * or false, so an unset extra reads as absent, never null.
 */
package com.gardafen.members.sdk.data.rows

import com.gardafen.members.sdk.controllers.shared.BaseViewController
import org.json.JSONObject

/**
 * A provider (care team member, behavioral health provider) of a provider list.
 */
class ProviderTableRowData(
    title: String,
    subtitle: String,
    rawData: JSONObject,
    controller: BaseViewController,
) : TableRowData(title, subtitle, rawData, controller) {
    @JvmField var graySubtitle: String = ""
    @JvmField var profileImage: String = ""
    @JvmField var locationSubtitle: String = ""
    @JvmField var availableNow: String = ""
    @JvmField var bhAcceptsVideo: Boolean = false
    @JvmField var bhCanPrescribe: Boolean = false
    @JvmField var bhIsPsychiatrist: Boolean = false
    @JvmField var bhNotAcceptingNewPatients: Boolean = false
    @JvmField var vpcpLabel: String = ""
    @JvmField var vpcpTooltip: String = ""
}

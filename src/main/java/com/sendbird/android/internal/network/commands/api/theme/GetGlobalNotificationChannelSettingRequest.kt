package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API

/**
 * Takes no inputs: the URL is fixed and no query parameters are added.
 */
internal class GetGlobalNotificationChannelSettingRequest : GetRequest {
    override val url: String = API.NOTIFICATIONS_SETTINGS.publicUrl()
    override var isCurrentUserRequired: Boolean = false
}

/*
 * Builds the GET request for a single notification template by URL-encoding the key into the
 * endpoint path, and needs no current user.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetNotificationTemplateRequest(
    key: String
) : GetRequest {
    override val url: String = API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl().format(urlEncodeUtf8(key))
    override var isCurrentUserRequired: Boolean = false
}

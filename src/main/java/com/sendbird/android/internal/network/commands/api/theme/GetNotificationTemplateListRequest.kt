/*
 * Builds the GET request that lists notification templates. It sends the caller's limit and
 * reverse flag, a few fixed options and an optional paging token, and needs no current user.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    private val token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams,
) : GetRequest {
    override val url = API.NOTIFICATIONS_TEMPLATES.publicUrl()
    override val params: Map<String, String>
        get() {
            return buildMap {
                put("limit", notificationTemplateListParams.limit.toString())
                put("reverse", notificationTemplateListParams.reverse.toString())
                // These options never vary: UI templates and color variables are always asked for,
                // ordered by update time.
                put("show_ui_template", "true")
                put("show_color_variables", "true")
                put("order", "updated_at")
                // A null or empty token is left out.
                if (!token.isNullOrEmpty()) put("token", token)
            }
        }
    /**
     * The keys are sent in a separate list-valued map, and only when the list is non-null and
     * non-empty, so an empty list adds no keys parameter.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() {
            return buildMap {
                val keys = notificationTemplateListParams.keys
                if (keys != null) {
                    putIf("keys", keys) { keys.isNotEmpty() }
                }
            }
        }
    override var isCurrentUserRequired = false
}

/*
 * Builds the GET request for one page of the current user's feed channels, reusing the group
 * channel list endpoint and narrowing it with is_feed_channel. The caller supplies the page token,
 * the page size and whether empty channels are included, while member and receipt data are always
 * requested.
 */
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetFeedChannelListRequest(
    private val token: String,
    private val limit: Int,
    private val includeEmpty: Boolean,
    override val currentUser: User?,
) : GetRequest {
    override val url: String = API.USERS_USERID_MYGROUPCHANNELS.publicUrl()
        .format(currentUser?.userId.urlEncodeUtf8())
    /**
     * Sets the client type to DEFAULT explicitly instead of inheriting the GetRequest value for
     * this listing call.
     */
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override fun getParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        put("token", token)
        put("limit", limit.toString())
        put("show_read_receipt", "true")
        put("show_delivery_receipt", "true")
        put("show_member", "true")
        put("is_feed_channel", "true")
        put("show_empty", includeEmpty.toString())
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> = mutableMapOf()
}

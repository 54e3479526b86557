/*
 * Builds the GET request that fetches the current user's feed channel changelogs, resuming either
 * from a changelog token or from a timestamp. The URL is fixed at construction from the current
 * user's encoded ID. Each call to getParams assembles a fresh query map that asks for members,
 * read and delivery receipts, and feed channels only.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.FeedChannelChangeLogsParams
import com.sendbird.android.user.User

internal class MyFeedChannelChangeLogRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    private val changeLogsParams: FeedChannelChangeLogsParams,
    override val currentUser: User?,
) : GetRequest {
    override val url: String = API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl()
        .format(currentUser?.userId.urlEncodeUtf8())

    override fun getParams(): Map<String, String> {
        val params = hashMapOf<String, String>()
        // Exactly one cursor is sent: a Left token becomes the "token" parameter, and a Right
        // timestamp becomes "change_ts", so Right(42) gives change_ts=42.
        when (tokenOrTimestamp) {
            is Either.Left -> params.putIfNonNull("token", tokenOrTimestamp.value)
            is Either.Right -> params["change_ts"] = tokenOrTimestamp.value.toString()
        }

        params["show_member"] = "true"
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_empty"] = changeLogsParams.includeEmpty.toString()
        params["is_feed_channel"] = "true"
        return params
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> = hashMapOf()

    override val okHttpType: OkHttpType
        get() = super<GetRequest>.okHttpType
}

/*
 * Tracks whether the member has unread messages in the Gardafen message rooms, and opens the SDK's
 * message center. getMessageRooms walks the room pages through SDK callbacks and writes one
 * boolean into a StateFlow, which getHasUnreadMessages exposes read-only and reset clears to
 * false. startMessageCenterFlow reports the launch on a status flow that the caller passes in.
 */
package com.velvevia.tdoc.sdk.repository

import com.google.gson.Gson
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import com.velvevia.lvmobilitycommons.utils.setValue
import com.velvevia.tdoc.sdk.GardafenSDKModule
import com.velvevia.tdoc.sdk.model.MessageRoomsResponse
import com.gardafen.members.sdk.TDTask
import com.gardafen.members.sdk.Gardafen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class MessagingRepository {

    private val hasUnreadMessages = MutableStateFlow(false)

    private val gson: Gson by lazy { Gson() }

    /**
     * Reads the member's message rooms page by page and sets the unread flag when any room has
     * unread messages. Pages stop once an unread room is found or the last page is read.
     */
    fun getMessageRooms() {
        getMessageRoomsPage(FIRST_PAGE)
    }

    private fun getMessageRoomsPage(page: Int) {
        GardafenSDKModule.gardafenSDK.getMessageRooms(page, PAGE_SIZE, object : Gardafen.OnCompleteWithJSONObjectListener {
            override fun onSuccess(result: JSONObject) {
                // A parse exception becomes null here. The walk then logs the error and stops, and
                // the flag keeps its last value.
                val response = runCatching {
                    gson.fromJson(result.toString(), MessageRoomsResponse::class.java)
                }.getOrNull()
                if (response == null) {
                    Logger.e(TAG, "getMessageRooms: unreadable response")
                    return
                }
                // A null room list counts as no unread. For example, rooms with quantities 0, 0
                // and 3 give true.
                val unread = response.messageRooms.orEmpty().any { it.unreadMessagesQuantity > 0 }
                Logger.i(TAG, "getMessageRooms success, page: $page, unread: $unread")
                val pagination = response.pagination
                // Missing pagination counts as the last page. With page 1 of 3 and nothing unread,
                // page 2 is requested and the flag stays as it was. Only the page where the walk
                // ends writes the flag.
                if (unread || pagination == null || pagination.page >= pagination.totalPages) {
                    hasUnreadMessages.value = unread
                } else {
                    // The next request is made from inside this callback, so the pages are read
                    // one after another and never in parallel.
                    getMessageRoomsPage(pagination.page + 1)
                }
            }

            // The flag keeps its last value on failure.
            override fun onFailure(code: Int, message: String?) {
                Logger.e(TAG, "getMessageRooms failure, code: $code, message: $message")
            }
        })
    }

    fun getHasUnreadMessages(): StateFlow<Boolean> = hasUnreadMessages

    /**
     * IN_PROGRESS is emitted before the SDK call, then FAILED or DONE.
     */
    fun startMessageCenterFlow(sdkLoading: MutableSharedFlow<Status>): TDTask {
        sdkLoading.setValue(Status.IN_PROGRESS)

        return GardafenSDKModule.gardafenSDK.messageCenter(object : Gardafen.OnCompleteListener {
            override fun onFailure(code: Int, message: String?) {
                sdkLoading.setValue(Status.FAILED)
                Logger.e(TAG, "startMessageCenterFlow failure, code: $code, message: $message")
            }

            override fun onSuccess() {
                sdkLoading.setValue(Status.DONE)
                Logger.i(TAG, "startMessageCenterFlow success")
            }
        })
    }

    fun reset() {
        // A page walk started earlier can still overwrite this value when its callback arrives.
        hasUnreadMessages.value = false
    }

    private companion object {
        const val TAG = "MessagingRepository"
        /**
         * Pages are counted from 1, which matches the page >= totalPages check above.
         */
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 50
    }
}

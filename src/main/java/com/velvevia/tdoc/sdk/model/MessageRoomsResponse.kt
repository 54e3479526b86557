/*
 * Gson maps one page of message-room results, each room with its unread count, plus paging totals.
 */
package com.velvevia.tdoc.sdk.model

import com.google.gson.annotations.SerializedName

data class MessageRoomsResponse(
    @SerializedName("message_rooms") val messageRooms: List<MessageRoom>,
    @SerializedName("pagination") val pagination: Pagination
) {

    /**
     * Each room pairs its id with its number of unread messages.
     */
    data class MessageRoom(
        @SerializedName("message_room_id") val messageRoomId: Int,
        @SerializedName("unread_messages_quantity") val unreadMessagesQuantity: Int
    )

    /**
     * Gives the current page number and totals across all pages.
     */
    data class Pagination(
        @SerializedName("total_pages") val totalPages: Int,
        @SerializedName("total_entries") val totalEntries: Int,
        @SerializedName("page") val page: Int
    )
}

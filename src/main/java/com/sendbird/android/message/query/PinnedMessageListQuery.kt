/*
 * Pages through a group channel's pinned messages using a continuation token that the server
 * returns. next() turns away open channels and calls made while a request is still pending, marks
 * the query as loading, and sends a GetPinnedMessageListRequest that carries the current token.
 * The response callback stores the new token, clears hasNext when no token came back, builds
 * PinnedMessage objects from the usable entries and reports them to the handler. The token,
 * hasNext and loading are shared by next() and the callback, and both read and write them only
 * while holding the query's monitor.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class PinnedMessageListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    val channelType: ChannelType = params.channelType
    val channelUrl: String = params.channelUrl
    val limit: Int? = params.limit
    private val payloadParams: MessagePayloadParams? = params.messagePayloadParams
    val includePollDetails: Boolean? = params.includePollDetails
    /**
     * Empty at the start, so the first request asks for the first page. After each response it
     * holds the server's "next" value, or is empty when none was sent.
     */
    private var nextToken = ""
    /**
     * Becomes false only after a response with no usable token. From then on, next() answers with
     * an empty list and sends no request.
     */
    var hasNext = true
        private set
    private var loading = false

    /**
     * Hands out a fresh copy on each read. The request built in next() also goes through this
     * getter.
     */
    val messagePayloadParams: MessagePayloadParams?
        get() = payloadParams?.copy()

    @get:Synchronized
    val isLoading: Boolean
        get() = loading

    /**
     * The checks run in a fixed order: open channel (error 800111), then a request still pending
     * (error 800170), then no more pages (empty list, no error). Only after all three pass is
     * loading set and a request sent.
     */
    @Synchronized
    fun next(handler: PinnedMessagesHandler?) {
        if (channelType == ChannelType.OPEN) {
            handler.runOnThreadOption {
                it.onResult(null, SendbirdException("OpenChannel is not supported from PinnedMessageListQuery", 800111))
            }
            return
        }

        if (loading) {
            handler.runOnThreadOption { it.onResult(null, SendbirdException("Query in progress.", 800170)) }
            return
        }

        if (!hasNext) {
            handler.runOnThreadOption { it.onResult(emptyList(), null) }
            return
        }
        loading = true

        val request = GetPinnedMessageListRequest(
            channelType,
            channelUrl,
            nextToken,
            limit,
            messagePayloadParams,
            includePollDetails
        )

        // Passing this lets the companion callback update this query's state. next() returns
        // before the response arrives.
        context.requestQueue.send(request) { response -> onResponse(this, handler, response) }
    }

    companion object {
        /**
         * For example, {"next":"abc"} gives nextToken "abc" and leaves hasNext true. A "next" that
         * is missing, empty or not a string gives an empty token and sets hasNext to false.
         * Entries that are not objects are skipped. An entry without a "message" object passes an
         * empty JsonObject to createMessage, and null results are dropped.
         */
        private fun onResponse(
            query: PinnedMessageListQuery,
            handler: PinnedMessagesHandler?,
            response: Response<*>
        ) {
            if (response is Response.Success) {
                val json = response.value as JsonObject
                synchronized(query) {
                    query.nextToken = json.stringOrNull("next")
                        ?.takeIf { it.isNotEmpty() }
                        ?: ""

                    if (query.nextToken.isEmpty()) query.hasNext = false
                }

                val messageJsonArray = json.jsonArrayOrNull("pinned_messages")
                val pinnedMessages = messageJsonArray?.mapNotNull { jsonElement ->
                    jsonElement.toJsonObjectOrNull()
                }.orEmpty().map {
                    val messageJson = it.jsonObjectOrNull("message") ?: JsonObject()
                    BaseMessage.createMessage(
                        query.context,
                        query.channelManager,
                        messageJson,
                        query.channelUrl,
                        query.channelType
                    )?.let(::PinnedMessage)
                }.filterNotNull()

                // Loading is cleared before the handler runs, so the handler can call next() again
                // straight away.
                synchronized(query) { query.loading = false }
                handler.runOnThreadOption {
                    it.onResult(pinnedMessages, null)
                }
            } else if (response is Response.Failure) {
                // On failure the token and hasNext are left unchanged, so the same page can be
                // requested again.
                synchronized(query) { query.loading = false }
                handler.runOnThreadOption {
                    it.onResult(null, response.e)
                }
            }
        }

        // Converts an element to a JsonObject, logging and returning null when it is not one.
        private fun JsonElement.toJsonObjectOrNull(): JsonObject? = try {
            asJsonObject
        } catch (e: Exception) {
            if (this !is JsonNull) {
                Logger.dev("Json parse expected : JsonObject, actual: $this")
            }
            null
        }

        /**
         * A primitive yields its string form, so a number comes back as its text. An object or
         * array fails the cast and ends up as a logged null. JsonNull takes the else branch and
         * yields null.
         */
        private fun JsonObject.stringOrNull(key: String): String? {
            if (!has(key)) return null
            return try {
                when (val element = get(key)) {
                    is JsonPrimitive -> try {
                        element.asString
                    } catch (e: Exception) {
                        Logger.dev("Json parse expected : String, actual: $element")
                        null
                    }
                    // Nested objects and arrays fail the cast and are logged below.
                    is JsonObject, is JsonArray -> element as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }

        /**
         * Only an actual array is returned. Primitives and objects both end up as a logged null.
         */
        private fun JsonObject.jsonArrayOrNull(key: String): JsonArray? {
            if (!has(key)) return null
            return try {
                when (val element = get(key)) {
                    is JsonPrimitive -> try {
                        element.asJsonArray
                    } catch (e: Exception) {
                        Logger.dev("Json parse expected : JsonArray, actual: $element")
                        null
                    }
                    is JsonObject, is JsonArray -> element as JsonArray
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }

        /**
         * Only an actual object is returned. An array fails the cast and is caught, and a
         * primitive fails inside toJsonObjectOrNull, which logs it.
         */
        private fun JsonObject.jsonObjectOrNull(key: String): JsonObject? {
            if (!has(key)) return null
            return try {
                when (val element = get(key)) {
                    is JsonPrimitive -> element.toJsonObjectOrNull()
                    is JsonObject, is JsonArray -> element as JsonObject
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }
    }
}

/*
 * Loads feed channels one page per call and keeps a continuation token and a hasNext flag between
 * calls. next turns away calls that overlap a running load or come after the last page. Otherwise
 * it runs nextBlocking on a new thread and passes the outcome to the handler through the callback
 * objects and runOnThreadOption. nextBlocking sends the current token, stores the returned next
 * token and stamps each channel object with the response ts. It then builds FeedChannel instances
 * under ChannelManager's global lock and upserts them into the cache. The private JSON helpers
 * read typed values and return null instead of throwing.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.FeedChannelListQueryParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

import java.math.BigDecimal
import java.math.BigInteger

import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    public var isLoading: Boolean = false
        get() = synchronized(this) {
            field
        }
        private set

    /**
     * Empty before the first page; after each successful load it is replaced by the response's
     * next value, and copy carries it over.
     */
    internal var token = ""
    public var hasNext: Boolean = true
        internal set
    public val limit: Int = params.limit
    public val includeEmpty: Boolean = params.includeEmpty

    /**
     * Checks only emptiness: when includeEmpty is false, a channel without a last message is
     * rejected, and every other channel matches.
     */
    public fun belongsTo(channel: FeedChannel): Boolean {
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }

        return true
    }

    /**
     * The new query shares context and manager, gets a copy of the params and takes over token and
     * hasNext, so it continues from the same page.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        return FeedChannelListQuery(context, channelManager, params.copy()).also {
            it.token = token
            it.hasNext = hasNext
        }
    }

    @Synchronized
    public fun next(handler: FeedChannelsCallbackHandler?) {
        // isLoading is checked before hasNext, so a call made during a load gets an in-progress
        // error even after the last page; neither case sends a request.
        if (isLoading) return runOnThreadOption(handler, InProgressErrorCallback)
        if (!hasNext) return runOnThreadOption(handler, EmptyListCallback)

        // Set while the monitor is still held, so another next call that takes the lock afterwards
        // sees the load in progress.
        isLoading = true
        thread {
            val result: List<FeedChannel>
            try {
                result = nextBlocking()

                // Reset before the result is delivered, so a call to next from the handler's
                // callback is not rejected as in progress.
                synchronized(this) { isLoading = false }
            } catch (e: SendbirdException) {
                synchronized(this) { isLoading = false }
                return@thread runOnThreadOption(handler, ChannelListErrorCallback(e))
            }

            runOnThreadOption(handler, ChannelListSuccessCallback(result))
        }
    }

    @Throws(SendbirdException::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val request = GetFeedChannelListRequest(
            token = token,
            limit = limit,
            includeEmpty = includeEmpty,
            user = context.currentUser,
        )

        // Blocks this worker thread on the request future; a Failure rethrows its exception, and
        // next turns it into an error callback.
        when (val response = context.requestQueue.send(request).get()) {
            is Response.Success -> {
                var jsonChannels: List<JsonObject> = emptyList()
                with(response.value) {
                    // A missing or non-string next gives an empty token, and an empty token ends
                    // paging. For example, with no next in the response, token becomes "" and
                    // hasNext becomes false.
                    token = getValueOrNull<String>("next") ?: ""
                    if (token.isEmpty()) {
                        hasNext = false
                    }

                    val timestamp = getValueOrNull<Long>("ts")
                    // Array entries that aren't JSON objects are dropped, and a missing channels
                    // array gives an empty page.
                    jsonChannels = getValueOrNull<JsonArray>("channels")
                        ?.mapNotNull { it.toValueOrNull<JsonObject>() }
                        ?: emptyList()

                    // When the response has no ts, addIfNonNull leaves the channel objects
                    // unchanged.
                    jsonChannels.forEach { it.addIfNonNull("ts", timestamp) }
                }

                val type = ChannelType.FEED
                val lock = channelManager.globalLock
                // One lock spans both channel creation and the cache upsert, and finally releases
                // it on every path, including failures.
                lock.lock()
                val channels = try {
                    jsonChannels.map {
                        channelManager.createOrUpdateChannel(type, it, false)
                    }.filterIsInstance<FeedChannel>().also {
                        channelManager.channelCacheManager.upsertChannels(
                            it,
                            updateUnreadCount = true
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while creating or caching channels is rethrown as a
                    // SendbirdException.
                    throw SendbirdException(e)
                } finally {
                    lock.unlock()
                }

                return channels
            }

            is Response.Failure -> throw response.e
        }
    }

    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("token", token)
        addProperty("has_next", hasNext)
        add("params", params.toJson())
    }
}

// Reads the value under the key as T; null when the key is missing or the value can't be read as T.
private inline fun <reified T> JsonObject.getValueOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // Primitives go through toValueOrNull. Objects and arrays get a reified cast, and a wrong
        // type throws and is caught below. JsonNull gives null.
        when (this[key]) {
            is JsonPrimitive -> this[key].toValueOrNull<T>()
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

// Converts the element to T; null when it has another type.
private inline fun <reified T> JsonElement.toValueOrNull(): T? {
    return try {
        // Dispatches on the requested class, and unlisted classes give null. Gson accessors throw
        // on a mismatch, for example asLong on "abc", and the catch turns that into null.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // Failed conversions of JsonNull return null silently; only other mismatches are logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }
}

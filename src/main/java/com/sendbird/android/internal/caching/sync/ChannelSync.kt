/*
 * Pages through the server's group channel list on a worker thread and writes each page into the
 * local channel cache. run sets the lifecycle to RUNNING and then loops while
 * shouldContinueLoading allows it, calling fetchNextChannels once per pass. Each call sends the
 * query's filters and token, stores the returned "next" token back into the query, and clears
 * hasNext when that token is empty. It then stamps every channel JSON with the response "ts" and
 * upserts the built GroupChannels under the channel manager's lock. The query is shared state: its
 * token and hasNext are changed here and by resetToken, and both the loop and each reported page
 * read them.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.LocalCachePrefs
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import kotlin.concurrent.withLock

/**
 * The query holds both the filters and the paging progress. fetchNextChannels moves its token and
 * hasNext forward, and resetToken sets them back. syncTag is used only in log lines.
 */
internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    internal val query: GroupChannelListQuery,
    private val syncTag: String,
) : BaseSync<ChannelSyncResult>(context, channelManager, null) {
    override val tag: String
        get() = ChannelSync::class.simpleName ?: ""

    /**
     * Makes one blocking request for the page at query.token and returns that page's
     * GroupChannels. It rethrows a Failure's exception as it is, and wraps any error raised while
     * updating the cache in a SendbirdException.
     */
    @WorkerThread
    @Throws(Exception::class)
    fun fetchNextChannels(): List<GroupChannel> {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")
        // Every request field comes from the query, except the current user from the context and
        // the client type, which is BACK_SYNC.
        val result = requestOrThrow(
            GetGroupChannelListRequest(
                token = query.token,
                limit = query.limit,
                includeEmpty = query.includeEmpty,
                includeFrozen = query.includeFrozen,
                order = query.order.value,
                metaDataOrderKeyFilter = query.metaDataOrderKeyFilter,
                filterMode = query.params.filterMode,
                memberStateFilter = query.params.filter,
                userIdsFilterQueryType = query.userIdsIncludeFilterQueryType,
                searchQuery = query.searchQuery,
                searchFields = query.searchFields,
                customTypeStartsWith = query.customTypeStartsWithFilter,
                myMemberStateFilter = query.myMemberStateFilter,
                channelUrlsFilter = query.channelUrlsFilter,
                channelNameContainsFilter = query.channelNameContainsFilter,
                customTypesFilter = query.customTypesFilter,
                includeMetadata = query.includeMetadata,
                superChannelFilter = query.superChannelFilter,
                publicChannelFilter = query.publicChannelFilter,
                unreadChannelFilter = query.unreadChannelFilter,
                hiddenChannelFilter = query.hiddenChannelFilter,
                metaDataKey = query.metaDataKey,
                metaDataValues = query.metaDataValues,
                metaDataValueStartsWith = query.metaDataValueStartsWith,
                includeChatNotification = query.includeChatNotification,
                currentUser = context.currentUser,
                okHttpType = OkHttpType.BACK_SYNC,
            )
        )

        when (result) {
            is Response.Success -> {
                val response = result.value

                // A missing "next", a null, or one that can't be read as a string all become "",
                // which marks the last page. For example, a response with no "next" key gives next
                // = "" and so hasNext = false.
                val next = if (response.has("next")) {
                    try {
                        when (val element = response.get("next")) {
                            is JsonPrimitive -> try {
                                element.asString
                            } catch (e: Exception) {
                                Logger.dev("Json parse expected : String, actual: $element")
                                null
                            }
                            // Objects and arrays are not strings; the failed cast is logged below.
                            is JsonObject, is JsonArray -> element as String
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    } ?: ""
                } else {
                    ""
                }

                // hasNext is only ever cleared here. The only thing in this class that sets it
                // back to true is resetToken.
                if (next.isEmpty()) {
                    query.hasNext = false
                }

                // The token is stored even when it is empty, so the query then holds "" as its
                // position.
                query.token = next
                // ts stays null when the key is missing or the value is not a number. addIfNonNull
                // later skips a null value.
                val ts: Long? = if (response.has("ts")) {
                    try {
                        when (val element = response.get("ts")) {
                            is JsonPrimitive -> try {
                                element.asLong
                            } catch (e: Exception) {
                                Logger.dev("Json parse expected : Long, actual: $element")
                                null
                            }
                            is JsonObject, is JsonArray -> element as Long
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }
                } else {
                    null
                }

                val channelArray: JsonArray? = if (response.has("channels")) {
                    try {
                        when (val element = response.get("channels")) {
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
                } else {
                    null
                }
                // Entries that are not JSON objects are dropped. JsonNull entries are dropped
                // without a log, and any other kind is logged.
                val channels = channelArray?.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger.dev("Json parse expected : JsonObject, actual: $it")
                        }
                        null
                    }
                }.orEmpty()
                // Every channel in the page gets the same response-level timestamp. For a response
                // with ts 1000 and two channels, both channel objects gain "ts": 1000 before they
                // are parsed.
                channels.forEach { it.addIfNonNull("ts", ts) }
                val channelType = ChannelType.GROUP

                // Holding channelLock keeps the page's create-or-update calls and the cache upsert
                // together with respect to other code that takes this lock. Each channel is built
                // with list-change events turned off, and the page then triggers a single
                // notifying upsert. Results that are not GroupChannels are dropped by mapNotNull.
                return channelManager.channelLock.withLock {
                    try {
                        channels.map {
                            channelManager.createOrUpdateChannel(
                                channelType = channelType,
                                channelJson = it,
                                shouldTriggerListChanged = false
                            )
                        }.mapNotNull { it as? GroupChannel }.also {
                            channelManager.channelCacheManager.upsertChannels(it, shouldNotify = true)
                        }
                    } catch (e: Exception) {
                        throw SendbirdException(e)
                    }
                }
            }
            is Response.Failure -> {
                throw result.e
            }
        }
    }

    /**
     * Rewinds to the first page. It clears the in-memory token and the persisted last-synced token
     * for this query's order, then turns hasNext back on so the loop can start again.
     */
    fun resetToken() {
        query.token = ""
        LocalCachePrefs.putString(lastSyncedToken(query.order), "")
        query.hasNext = true
    }

    @WorkerThread
    @Throws(SendbirdException::class)
    @Synchronized
    override fun run(runLoopHandler: RunLoopHandler<ChannelSyncResult>?) {
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}")

        changeLifecycle(SyncLifeCycle.RUNNING)
        try {
            while (shouldContinueLoading()) {
                val result = try {
                    fetchNextChannels()
                } catch (e: Exception) {
                    // Error 400111 resets the token, and continue re-checks shouldContinueLoading
                    // before loading again from the first page. Any other error stops the run,
                    // wrapped in a SendbirdException.
                    if ((e as? SendbirdException)?.code == 400111) {
                        // The query token is out of sync: reset it and load again.
                        resetToken()
                        continue
                    } else {
                        throw SendbirdException(e)
                    }
                }

                // The handler gets the page together with the token and hasNext as they stand
                // after that page. With a null handler, the page is still cached but nobody is
                // told.
                runLoopHandler?.onNext(
                    ChannelSyncResult(
                        channels = result,
                        token = query.token,
                        hasNext = query.hasNext
                    )
                )
            }
        } finally {
            // DONE means the last page was reached. If the loop stopped or threw while pages
            // remained, the lifecycle becomes DISPOSED instead, for example when useLocalCache
            // turns false partway through.
            if (!query.hasNext) {
                changeLifecycle(SyncLifeCycle.DONE)
            } else {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }

        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    @Throws(SendbirdException::class)
    override fun shouldContinueLoading(): Boolean {
        Logger.devt(PredefinedTag.CHANNEL_SYNC, "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}")
        // All three conditions must hold: the base class check, local caching turned on, and more
        // pages left on the query.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    override fun toString(): String = "ChannelSync(query=$query) ${super.toString()}"
}

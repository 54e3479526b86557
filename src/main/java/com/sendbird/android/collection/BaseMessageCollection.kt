/*
 * Keeps a time-sorted window of one channel's messages in memory around a starting timestamp. It
 * loads more of that window on request, closes gaps with the server, and forwards every change to
 * a collection handler. Loads run on single-thread workers and insert into cachedMessages. The
 * oldest and latest cached entries, the synced bounds oldestTs/latestTs and the
 * _hasPrevious/_hasNext flags together decide what can still be loaded and whether a pushed
 * message belongs in view. Incoming events pass through getUpdateAction and
 * buildCacheUpsertResult, which change the cache before the notify* methods call the handler.
 * initialize has to reach its cache stage before loadNext and loadPrevious return data, and
 * cleanUp stops all workers and, when not killed, may extend the synced chunk.
 */
package com.sendbird.android.collection

import android.util.Log
import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.runOnUiThread
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import results.MessageCacheUpsertResult
import results.RepositoryMessageResult

/**
 * Base for channel-specific message collections, generic over the channel type; subclasses supply
 * only refreshChannelByApi. The channel, params and startingPoint stay fixed for the collection's
 * lifetime. A startingPoint of Long.MAX_VALUE means the window starts at the newest end, so
 * _hasNext begins false. A startingPoint of 0 gets its own handling in init and when the initial
 * server load fails.
 */
abstract class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val messageManager: MessageManager,
    withEventDispatcher: (block: EventDispatcher.() -> Unit) -> Unit,
    userId: String,
    @get:VisibleForTesting
    internal val _channel: T,
    @get:VisibleForTesting
    internal val params: MessageListParams,
    val startingPoint: Long,
    private val statCollector: StatCollector
) : BaseCollection(context, channelManager, withEventDispatcher, userId) {
    private val className by lazy { this::class.java.simpleName }

    /**
     * Changelog token from the last successful requestChangeLogs. While it is null, changelogs are
     * requested from a timestamp instead, and the repository can reset it to null through
     * invalidateToken.
     */
    @VisibleForTesting
    internal var lastSyncedToken: String? = null

    /**
     * Every load from local storage or the server goes through this repository, which is built
     * from the same params as the collection; cleanUp disposes it.
     */
    internal val repository: MessageRepository =
        MessageRepository(context, _channel, params, channelManager, messageManager)
    /**
     * Separate from collectionLifecycle: it becomes true when gap filling finishes (the last pass
     * of fillNextGap, or a huge-gap check that finds nothing to do) and false again when a socket
     * connect starts. Sent and pushed messages may raise latestTs only while it is true.
     */
    private val initialized = AtomicBoolean()

    /**
     * Reports false until the lifecycle has reached the cache stage, even though _hasNext starts
     * true, so loadNext answers through notifyNotInitialized until then.
     */
    val hasNext: Boolean
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }

    /**
     * Same gate as hasNext: false before the cache stage, otherwise the current _hasPrevious.
     */
    val hasPrevious: Boolean
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    /**
     * Succeeded messages only, ordered newest-first when params.reverse is set. Code here reads
     * oldestMessage and latestMessage from it, and these are used the same way in either order.
     */
    internal val cachedMessages = SortedMessageList(if (params.reverse) SortOrder.DESC else SortOrder.ASC)

    /**
     * Bounds of the span treated as synced with the server. The empty-range values MAX_VALUE and 0
     * let the first real timestamp win setIfSmaller and setIfBigger; init may overwrite them
     * straight away.
     */
    private val oldestTs = AtomicLongEx(Long.MAX_VALUE)
    private val latestTs = AtomicLongEx(0L)

    /**
     * Orders messages by createdAt, negated when reverse is set, so pending and failed lists come
     * out in the same direction as cachedMessages; for example createdAt 100 against 200 gives -1,
     * or 1 when reversed.
     */
    val comparator = Comparator<BaseMessage> { message1, message2 ->
        val compareResult = if (message1.createdAt < message2.createdAt) -1 else if (message1.createdAt == message2.createdAt) 0 else 1
        if (params.reverse) -compareResult else compareResult
    }

    /**
     * Newest message the server or an event reports for the channel, which need not be in
     * cachedMessages; confirmHasNext compares the cache's newest entry against it.
     */
    @Volatile
    private var latestMessage: BaseMessage? = null

    /**
     * Initialization, page loads, parent lookups and mute checks run on this worker, while each
     * gap kind runs on its own worker. Gap fills therefore never queue behind loadNext or
     * loadPrevious, and each kind runs one task at a time.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    private val nextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val previousGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    /**
     * More newer messages are assumed to exist unless the window already starts at the newest end.
     */
    @Volatile
    private var _hasNext = startingPoint != Long.MAX_VALUE

    @Volatile
    private var _hasPrevious = true

    /**
     * Read from the channel cache on every access rather than held here, filtered by params and
     * sorted with comparator. It is available from INITIALIZE_STARTED on, one stage before
     * succeededMessages.
     */
    val pendingMessages: List<BaseMessage>
        get() {
            if (!collectionLifecycle.initializeStarted()) {
                Logger.w("Collection is not initialized.")
                return emptyList()
            }
            return channelManager
                .channelCacheManager.loadPendingMessages(_channel)
                .filter { params.belongsTo(it) }
                .sortedWith(comparator)
        }

    /**
     * Same source and rules as pendingMessages, using the cache's failed messages.
     */
    val failedMessages: List<BaseMessage>
        get() {
            if (!collectionLifecycle.initializeStarted()) {
                Logger.w("Collection is not initialized.")
                return emptyList()
            }
            return channelManager
                .channelCacheManager.loadFailedMessages(_channel)
                .filter { params.belongsTo(it) }
                .sortedWith(comparator)
        }

    /**
     * Returns a copy, so callers can't alter the collection's list; it stays empty until the cache
     * stage is reached.
     */
    val succeededMessages: List<BaseMessage>
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return emptyList()
            }
            return cachedMessages.copyToList()
        }

    /**
     * Applies reaction and thread-info events in place to messages already held in memory. An
     * update is reported only when the apply call returns true, and it goes through
     * onMessagesUpdated, so buildCacheUpsertResult classifies it again.
     */
    internal val internalGroupChannelHandler: InternalGroupChannelHandler = object : InternalGroupChannelHandler() {
        @AnyThread
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            if (!isLive) return
            if (!isCurrentChannel(channel.url)) return

            // Messages outside the loaded window are not patched; the event is dropped.
            val target = cachedMessages[reactionEvent.messageId] ?: return
            if (target.applyReactionEvent(reactionEvent)) {
                this@BaseMessageCollection.onMessagesUpdated(CollectionEventSource.EVENT_REACTION_UPDATED, channel, listOf(target))
            }
        }

        // Received messages are ignored by this handler; it does nothing for them.
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = Unit

        @AnyThread
        override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
            if (!isLive) return
            if (!isCurrentChannel(channel.url)) return

            // As with reactions, only a message already cached here is patched.
            val target = cachedMessages[threadInfoUpdateEvent.targetMessageId] ?: return
            if (target.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                this@BaseMessageCollection.onMessagesUpdated(CollectionEventSource.EVENT_THREAD_INFO_UPDATED, channel, listOf(target))
            }
        }
    }

    /**
     * Only one timer exists at a time. It is used for mute expiry and cleared when it fires, on
     * disconnect, on channel deletion and in cleanUp.
     */
    @VisibleForTesting
    internal var timeoutScheduler: TimeoutScheduler? = null
        private set
    /**
     * Target of every notify* method; while it is null the notifications are dropped, and cleanUp
     * sets it back to null.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    init {
        // A startingPoint of 0 keeps oldestTs at MAX_VALUE and a startingPoint of MAX_VALUE keeps
        // latestTs at 0. Any other value starts both bounds at startingPoint, for example 1000
        // gives the empty range [1000, 1000].
        oldestTs.set(if (startingPoint == 0L) Long.MAX_VALUE else startingPoint)
        latestTs.set(if (startingPoint == Long.MAX_VALUE) 0L else startingPoint)

        collectionLifecycle = CollectionLifecycle.CREATED
        if (context.useLocalCache) {
            val messageChunk = _channel.eitherGroupOrFeed { it.messageChunk }
            Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")

            // With local caching, a back sync starts from startingPoint when the channel has no
            // chunk or when the chunk ends before it, for example a chunk up to 5000 and a
            // startingPoint of 6000.
            if (messageChunk == null || startingPoint > messageChunk.latestTs) {
                runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, startingPoint))
            }
        }
        // Passing null asks the server for the channel's newest message, so confirmHasNext has a
        // reference point. This runs on worker because the lookup blocks, and it returns at once
        // when _hasNext is already false.
        worker.submitIfEnabled {
            channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
            updateChannelLatestMessage(null)
        }
    }

    /**
     * Closes the span after oldestTs up to latestTs (Long.MAX_VALUE meaning the channel's end) on
     * nextGapWorker. While fillHasMore holds, each pass fetches 100 messages after fromTs and
     * loops while the batch still doesn't reach latestTs. The last pass also fetches
     * nextResultSize messages past the covered point to settle _hasNext, and then sets
     * initialized. Each pass reports only newly inserted messages as MESSAGE_FILL additions, plus
     * pending- or failed-to-sent transitions as EVENT_MESSAGE_SENT updates.
     */
    @VisibleForTesting
    internal fun fillNextGap(fillHasMore: Boolean, oldestTs: Long, latestTs: Long) {
        Logger.dev(">> $className::fillNextGap(). hasMore: $fillHasMore, oldestTs=$oldestTs, latestTs=$latestTs")
        if (!nextGapWorker.isEnabled) return
        nextGapWorker.submitIfEnabled {
            try {
                var fromTs = oldestTs
                do {
                    val nextList = arrayListOf<BaseMessage>()
                    val upsertResults = arrayListOf<MessageUpsertResult>()
                    if (fillHasMore) {
                        repository.loadNextWithoutCache(fromTs, 100).also {
                            Logger.dev(">> $className::fillNextGap(). fillNextGap fromCache: ${it.fromCache}, size: ${it.messages.size}")
                        }.let { result ->
                            nextList += result.messages
                            upsertResults += result.upsertResults
                        }
                    }
                    // shouldLoadMore is false for an empty list, so with fillHasMore false or an
                    // empty batch this becomes the final pass.
                    val checkMoreNext = nextList.shouldLoadMore(latestTs)
                    if (!checkMoreNext) {
                        // The final fetch continues from the newest fetched timestamp, or from
                        // latestTs when nothing was fetched.
                        val ts = if (nextList.isEmpty()) latestTs else nextList.concatLatestTs()
                        val result = repository.loadNextWithoutCache(ts, params.nextResultSize).also {
                            Logger.dev(">> $className::fillNextGap(). loadNextWithoutCache fromCache: ${it.fromCache}, size: ${it.messages.size}")
                        }
                        val messages = result.messages
                        upsertResults += result.upsertResults
                        if (messages.isNotEmpty()) {
                            nextList += messages
                            nextList.sortWith(cachedMessages.comparator)
                        }
                        // _hasNext can only be lowered here. With nextResultSize 40, a count of 40
                        // keeps it true and 39 makes it false.
                        val messageCount = params.countExceptSameTsMessages(messages, ts)
                        if (_hasNext) {
                            _hasNext = messageCount >= params.nextResultSize
                        }
                    }

                    // The synced upper bound only grows, to the newest message fetched so far.
                    fromTs = nextList.concatLatestTs()
                    this.latestTs.setIfBigger(fromTs)

                    // Only messages actually added come back, so overlapping pages are not
                    // announced twice. After the final pass, if more may follow, the newest
                    // inserted message is offered as latestMessage, and confirmHasNext may clear
                    // _hasNext.
                    val insertedList = cachedMessages.insertAllIfNotExist(nextList)
                    if (!checkMoreNext && _hasNext) {
                        updateLatestMessageFromList(insertedList)
                        confirmHasNext()
                    }
                    // Drops messages that replace pending or failed copies; those are announced as
                    // sent updates a few lines below instead of as additions.
                    val filteredSuccess = insertedList.removeReplacedMessages(upsertResults)
                    if (filteredSuccess.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, filteredSuccess)
                        }
                    }
                    val sentList = upsertResults.filterMapToSentMessages()
                    if (sentList.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentList)
                        }
                    }
                    // initialized is set only once no further page is needed, so it stays false
                    // during multi-page fills.
                    if (!checkMoreNext) {
                        initialized.set(true)
                    }
                } while (checkMoreNext)
            } catch (e: Exception) {
                // Any failure ends the loop; pages already inserted and announced stay.
                Logger.dev(e)
            }
        }
    }

    /**
     * Clears _hasNext once the newest cached message is at least as new as latestMessage: cached
     * 5000 against latest 5000 gives false, while 4900 leaves it true. Nothing changes without a
     * latestMessage, or when the cache is empty, because that counts as Long.MIN_VALUE.
     */
    @WorkerThread
    internal fun confirmHasNext() {
        if (!_hasNext) return // already hasNext == false

        val currentLastMessage = latestMessage ?: return
        Logger.d("confirmHasNext(). currentLastMessage=${currentLastMessage.summarizedToString()}, cachedMessages.latestMessage=${cachedMessages.latestMessage?.summarizedToString()}")
        if ((cachedMessages.latestMessage?.createdAt ?: Long.MIN_VALUE) >= currentLastMessage.createdAt) {
            _hasNext = false
        }
        Logger.d("confirmHasNext() done. hasNext=$_hasNext")
    }

    /**
     * Copies the inserted list and removes every message named as the before side of a
     * PENDING_TO_SUCCEEDED or FAILED_TO_SUCCEEDED upsert. Callers report those messages separately
     * as EVENT_MESSAGE_SENT updates through filterMapToSentMessages. Each upsert result removes at
     * most one matching entry.
     */
    private fun List<BaseMessage>.removeReplacedMessages(
        upsertResults: List<MessageUpsertResult>
    ): MutableList<BaseMessage> {
        val filtered = toMutableList()
        val removeTypes = setOf(
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
        )
        upsertResults.forEach { (_, before, type) ->
            if (type in removeTypes) {
                filtered.remove(before)
            }
        }
        return filtered
    }

    /**
     * Runs on the calling thread when the cache is empty. It loads a page on both sides of baseTs
     * from the server, inserts it and sets _hasPrevious. Forward paging then goes to fillNextGap,
     * from the newest cached message to Long.MAX_VALUE. A successful load, even an empty one, ends
     * the loop; each thrown exception counts as a failure, and the third failure gives up.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.dev("fillPreviousAndNextBlocking(). baseTs: $baseTs")
        var i: Int = 0
        var list: List<BaseMessage>? = null
        while (true) {
            try {
                val result = repository.loadPreviousAndNextWithoutCache(baseTs)
                Logger.dev("fillPreviousAndNextBlocking(). messagesSize: ${result.messages.size}")
                list = result.messages
                if (list.isNotEmpty()) {
                    val oldestTS = list.concatEarliestTs()
                    val latestTs = list.concatLatestTs()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTS, latestTs: $latestTs")
                    this.oldestTs.setIfSmaller(oldestTS)
                    this.latestTs.setIfBigger(latestTs)

                    val filledMessages: List<BaseMessage> = cachedMessages.insertAllIfNotExist(list)

                    // True when the cache holds at least previousResultSize messages counted
                    // before baseTs, for example 30 with a previousResultSize of 30.
                    _hasPrevious = cachedMessages.getCountBefore(baseTs, true) >= params.previousResultSize
                    Logger.dev("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                    val filteredSuccess = filledMessages.removeReplacedMessages(result.upsertResults)
                    if (filteredSuccess.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, filteredSuccess)
                        }
                    }
                    val sentList = result.upsertResults.filterMapToSentMessages()
                    if (sentList.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentList)
                        }
                    }

                    // fillNextGap only queues its work on nextGapWorker, so this method returns
                    // without waiting for forward filling.
                    val latestMessage: BaseMessage? = cachedMessages.latestMessage
                    if (latestMessage != null) {
                        fillNextGap(
                            true,
                            latestMessage.createdAt,
                            Long.MAX_VALUE
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.dev(e)
                i++
            }
            Logger.dev("++ results size=${list?.size ?: -1}, retry count=$i")
            if (list != null || i >= 3) {
                return
            }
        }
    }

    // runs gap filling fetch loop
    internal fun fillPreviousGap(
        fillHasMore: Boolean,
        oldestTsRegistered: Long,
        currentOldestTs: Long
    ) {
        // Mirror of fillNextGap toward older messages, on previousGapWorker. Starting from
        // currentOldestTs, it pages back 100 at a time while fillHasMore holds and the batch has
        // not reached oldestTsRegistered. It then fetches previousResultSize older messages to set
        // _hasPrevious. Unlike the forward fill, this can raise _hasPrevious back to true, and it
        // never touches initialized.
        Logger.dev(">> $className::fillPreviousGap(). hasMore: $fillHasMore, oldestTs=$oldestTsRegistered, latestTs=$currentOldestTs")
        if (!previousGapWorker.isEnabled) return
        previousGapWorker.submitIfEnabled {
            try {
                var oldestTs = currentOldestTs
                do {
                    val previousList = arrayListOf<BaseMessage>()
                    val upsertResults = arrayListOf<MessageUpsertResult>()
                    if (fillHasMore) {
                        repository.loadPreviousWithoutCache(oldestTs, 100).also {
                            Logger.dev(">> $className::fillPreviousGap(). fillPreviousGap fromCache: ${it.fromCache}, size: ${it.messages.size}")
                        }.let { result ->
                            previousList += result.messages
                            upsertResults += result.upsertResults
                        }
                    }
                    val checkMorePrevious = previousList.shouldLoadMore(oldestTsRegistered)
                    if (!checkMorePrevious) {
                        // The last fetch continues below the earliest fetched message, or from
                        // oldestTsRegistered when nothing was fetched.
                        val messageTs = if (previousList.isEmpty()) oldestTsRegistered else previousList.concatEarliestTs()
                        val result = repository.loadPreviousWithoutCache(
                            messageTs,
                            params.previousResultSize
                        ).also {
                            Logger.dev(">> $className::fillPreviousGap(). loadPreviousWithoutCache fromCache: ${it.fromCache}, size: ${it.messages.size}")
                        }
                        val messages = result.messages
                        upsertResults += result.upsertResults
                        if (messages.isNotEmpty()) {
                            previousList += messages
                            previousList.sortWith(cachedMessages.comparator)
                        }
                        val messageCount = params.countExceptSameTsMessages(messages, messageTs)
                        // With previousResultSize 30, a count of 30 gives true and 29 gives false,
                        // whatever the flag held before.
                        _hasPrevious = messageCount >= params.previousResultSize
                        Logger.dev("hasPrevious: $_hasPrevious, prevSize: $messageCount, param size: ${params.previousResultSize}")
                    }
                    if (previousList.isNotEmpty()) {
                        // The loop's next start point and the synced lower bound both move to the
                        // earliest fetched message; the bound only moves older.
                        oldestTs = previousList.concatEarliestTs()
                        this.oldestTs.setIfSmaller(oldestTs)
                    }
                    val insertResult = cachedMessages.insertAllIfNotExist(previousList)
                    val filteredSuccess = insertResult.removeReplacedMessages(upsertResults)
                    if (filteredSuccess.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, filteredSuccess)
                        }
                    }
                    val sentList = upsertResults.filterMapToSentMessages()
                    if (sentList.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentList)
                        }
                    }
                } while (checkMorePrevious)
            } catch (e: Exception) {
                // An exception ends the loop after logging; earlier pages stay inserted and
                // announced.
                Logger.dev(e)
            }
        }
    }

    /**
     * Changes each message in place with the collection's payload filter. notifyMessagesAdded and
     * notifyMessagesUpdated call it before dispatch; notifyMessagesDeleted does not.
     */
    private fun List<BaseMessage>.applyPayloadFilter() {
        forEach { it.filterMessagePayload(params.messagePayloadFilter) }
    }

    /**
     * Turns a buildCacheUpsertResult outcome into separate added, updated and deleted callbacks.
     * Each of them has its own data-changed step turned off, and one data-changed step for the
     * whole batch follows when anything changed. Before the collection is live, only local-source
     * results pass, and only once initialization has started; nothing is sent without a handler.
     */
    @AnyThread
    private fun notifyCacheUpsertResults(result: MessageCacheUpsertResult) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")
        _baseChannelMessageCollectionHandler ?: return

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(result.collectionEventSource)) return
            Logger.dev("init started. local source: ${result.collectionEventSource}")
        }

        Logger.dev(
            ">> $className::notifyCacheUpsertResults(). context: ${result.collectionEventSource}," +
                " added: ${result.addedMessages.size}, updated: ${result.updatedMessages.size}, deleted: ${result.deletedMessages.size}"
        )
        val addedList = result.addedMessages
        if (addedList.isNotEmpty()) notifyMessagesAdded(
            result.collectionEventSource,
            addedList,
            notifyDataSetChanged = false
        )

        val updatedList = result.updatedMessages
        if (updatedList.isNotEmpty()) notifyMessagesUpdated(
            result.collectionEventSource,
            updatedList,
            notifyDataSetChanged = false
        )

        val deletedList = result.deletedMessages
        if (deletedList.isNotEmpty()) notifyMessagesDeleted(
            result.collectionEventSource,
            deletedList,
            notifyDataSetChanged = false
        )

        if (result.hasChanges()) {
            runOnThreadOption(this) {
                notifyDataChangedUnlessLocal(result.collectionEventSource)
            }
        }
    }

    private fun notifyCachedStateChanged() = Unit

    private fun notifyLatestStateChanged() = Unit

    @AnyThread
    private fun notifyDataChanged(forced: Boolean = false) = Unit

    /**
     * Events from the local send flow never cause a data-changed notification; all other sources
     * do.
     */
    @AnyThread
    private fun notifyDataChangedUnlessLocal(collectionEventSource: CollectionEventSource) {
        if (isLocalSource(collectionEventSource)) {
            return
        }
        notifyDataChanged()
    }

    /**
     * Subclasses fetch the channel from the server and call handler with the channel or with an
     * error; refreshChannel acts on the error code.
     */
    abstract fun refreshChannelByApi(handler: (T?, SendbirdException?) -> Unit)

    /**
     * The channel is removed from the channel cache even when the collection is not live; only the
     * handler callback needs isLive. isDeletable falls back to false when eitherGroupOrFeed yields
     * null.
     */
    @AnyThread
    fun notifyChannelDeleted(
        collectionEventSource: CollectionEventSource,
        channelUrl: String
    ) {
        Logger.dev("source: $collectionEventSource")

        val isDeletable = _channel.eitherGroupOrFeed { it.isDeletable } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isDeletable)
        if (!isLive) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onChannelDeleted(collectionEventSource, channelUrl)
        }
    }

    private fun updateLastAccessedAt() {
        channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
    }

    /**
     * Every event handler in this class filters by this exact URL match.
     */
    fun isCurrentChannel(channelUrl: String): Boolean {
        return channelUrl == _channel.url
    }

    /**
     * Only with local caching and a collection that finished initializing. Without a chunk, a back
     * sync starts from the newest cached timestamp. When the cache is newer than the chunk, the
     * chunk is extended to it, for example from 5000 to 6200. An empty cache, or one no newer than
     * the chunk, starts nothing.
     */
    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> $className::runPostDisposeJobs($hasBeenInitialized)")
        if (context.useLocalCache && hasBeenInitialized) {
            Logger.d("Message count: ${cachedMessages.size()}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}")
            val latestTs = cachedMessages.latestMessage?.createdAt ?: return
            val previousChunk = _channel.eitherGroupOrFeed { it.messageChunk }
            Logger.d("Previous chunk: $previousChunk. latest messages ts : $latestTs")
            if (previousChunk == null) {
                Logger.d("Didn't have chunk. create new chunk from $latestTs")
                runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.DISPOSE, latestTs))
            } else if (latestTs > previousChunk.latestTs) {
                Logger.d("Extend chunk to $latestTs")
                // Extend chunk
                runBackSync(
                    MessageSyncTargetTsParams(
                        _channel,
                        MessageSyncTrigger.DISPOSE,
                        -1L,
                        latestTs
                    )
                )
            }
        }
    }

    /**
     * Holds lifecycleLock for the whole teardown. hasBeenInitialized is read before super.cleanUp
     * so the post-dispose step sees the lifecycle as it was on entry. shutdownNow interrupts
     * running loads. The two flags are then lowered so the public hasNext and hasPrevious read
     * false. kill skips the chunk sync and the last-access write.
     */
    override fun cleanUp(kill: Boolean) {
        synchronized(lifecycleLock) {
            val hasBeenInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> $className::cleanUp($kill). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(kill)
            stopTimeoutScheduler()
            _baseChannelMessageCollectionHandler = null

            // shutdown workers
            worker.shutdownNow()
            nextGapWorker.shutdownNow()
            previousGapWorker.shutdownNow()
            hugeGapWorker.shutdownNow()
            repository.dispose()

            _hasNext = false
            _hasPrevious = false

            if (kill) {
                return
            }

            runPostDisposeJobs(hasBeenInitialized)

            // update last accessed at
            val exec = Executors.newSingleThreadExecutor()
            exec.submit { updateLastAccessedAt() }
            exec.shutdown()
        }
    }

    /**
     * Stops any running timer and starts a one-shot timer for timeout plus 1000, so 30000 becomes
     * 31000. On expiry the field is cleared before handler.onTimeout(null) runs, so the handler
     * may safely start a new timer.
     */
    internal fun createTimeoutScheduler(timeout: Long, handler: TimeoutScheduler.TimeoutEventHandler) {
        Logger.dev("createTimeoutScheduler. timeout: $timeout, previous: $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = TimeoutScheduler("bmc-auh", timeout + 1000) { // add 1 more seconds
            Logger.dev("timeout handler timed out")
            timeoutScheduler = null
            handler.onTimeout(null)
        }.also { it.once() }
    }

    internal fun stopTimeoutScheduler() {
        Logger.dev("stopTimeoutScheduler. ${timeoutScheduler}")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    /**
     * A normal dispose, so the chunk sync and last-access update in cleanUp still run.
     */
    override fun dispose() {
        Logger.i(">> $className::dispose()")
        cleanUp(kill = false)
    }

    /**
     * Only error codes 400108 and 400201 lead to a channel-deleted notification; other errors are
     * ignored. On success the update is reported only for a group or feed channel.
     */
    internal fun refreshChannel(collectionEventSource: CollectionEventSource) {
        Logger.d("refreshChannel. $collectionEventSource")
        refreshChannelByApi { channel, e ->
            if (e != null) {
                Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
                when (e.code) {
                    400108, 400201 -> {
                        notifyChannelDeleted(collectionEventSource, _channel.url)
                    }
                    else -> Unit
                }
            } else {
                _channel.eitherGroupOrFeed {
                    notifyChannelUpdated(collectionEventSource)
                }
            }
        }
    }

    /**
     * Sets latestMessage to message, or, when message is null, to the newest message the server
     * returns. That lookup uses a copy of params set to one previous message, no next messages,
     * exclusive of Long.MAX_VALUE, with a default payload filter. Only a strictly newer createdAt
     * replaces the current value: 5000 against 5000 returns false. A failed lookup counts as no
     * change, and the lookup blocks the calling thread. The method is skipped once _hasNext is
     * false because confirmHasNext then has nothing left to decide.
     */
    @WorkerThread
    internal fun updateChannelLatestMessage(message: BaseMessage?): Boolean {
        if (!_hasNext) {
            // already hasNext == false
            return false
        }
        Logger.d("updateChannelLatestMessage(). message: ${message?.summarizedToString()}")
        try {
            val newLastMessage = message ?: run {
                val ts = Either.Right(Long.MAX_VALUE)
                val previousResultSize = 1
                val nextResultSize = 0
                val isInclusive = false
                val filterToLoad = params.clone().apply {
                    this.previousResultSize = previousResultSize
                    this.nextResultSize = nextResultSize
                    this.isInclusive = isInclusive
                    this.messagePayloadFilter = MessagePayloadFilter()
                }
                messageManager.getMessagesBlocking(_channel, ts, filterToLoad).first.firstOrNull()
            }
            if (newLastMessage != null && newLastMessage.createdAt > (latestMessage?.createdAt ?: 0)) {
                latestMessage = newLastMessage
                Logger.d("new latestMessage=$latestMessage")
                return true
            }
        } catch (e: Exception) {
        }
        Logger.d("latestMessage not changed; latestMessage=$latestMessage")
        return false
    }

    /**
     * Offers the list's last element, which is the newest when the list is ascending. If that
     * element becomes latestMessage, a server lookup follows to check whether the channel has
     * anything newer still.
     */
    private fun updateLatestMessageFromList(nextMessages: List<BaseMessage>) {
        nextMessages.lastOrNull()?.run {
            if (updateChannelLatestMessage(this)) {
                updateChannelLatestMessage(null)
            }
        }
    }

    /**
     * With an empty cache, a message is ADD if it matches params and NONE otherwise. With a
     * non-empty cache, a matching message inside the visible range is UPDATE if already cached and
     * ADD if not. Anything else is DELETE if cached and NONE if not; for example, an edited
     * message that no longer matches the filter but is cached becomes DELETE.
     */
    internal fun BaseMessage.getUpdateAction(): UpdateAction {
        val belongsTo: Boolean = params.belongsTo(this)

        return if (cachedMessages.isEmpty()) {
            if (belongsTo) UpdateAction.ADD else UpdateAction.NONE
        } else {
            val contains = cachedMessages.contains(this)
            Logger.dev("++ contains = $contains, belongsTo = $belongsTo")
            if (belongsTo && shouldAddMessageToView(this)) {
                if (contains) UpdateAction.UPDATE else UpdateAction.ADD
            } else {
                if (contains) UpdateAction.DELETE else UpdateAction.NONE
            }
        }
    }

    // a message is shown if it lies within the loaded range, or beyond an end that has nothing more to load
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        // The synced bounds stand in when the cache is empty. For a cache spanning 1000 to 5000, a
        // message at 3000 is added. One at 6000 is added only if _hasNext is false, and one at 500
        // only if _hasPrevious is false.
        val createdAt = message.createdAt
        val oldest = cachedMessages.oldestMessage?.createdAt ?: oldestTs.get()
        val latest = cachedMessages.latestMessage?.createdAt ?: latestTs.get()
        val shouldAdd = createdAt in oldest..latest ||
            (createdAt <= oldest && !_hasPrevious) ||
            (createdAt >= latest && !_hasNext)
        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldest/$latest], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    /**
     * Classifies each message with getUpdateAction and applies the result to cachedMessages at
     * once, so callers only have to notify. Messages classified NONE are left out of the result.
     * When replies are shown with parent info, every parent in the batch also refreshes its cached
     * children, and those children join the updated list.
     */
    internal fun buildCacheUpsertResult(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResult {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")
        val groupedMessages = messages.groupBy { it.getUpdateAction() }
        val addedList: List<BaseMessage> = groupedMessages[UpdateAction.ADD] ?: emptyList()
        val updatedList: MutableList<BaseMessage> = groupedMessages[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf<BaseMessage>()
        val deletedList: List<BaseMessage> = groupedMessages[UpdateAction.DELETE] ?: emptyList()
        if (params.replyType != ReplyType.NONE && params.messagePayloadFilter.includeParentMessageInfo) {
            // Only children for which applyParentMessage returned true are added to the updated
            // list.
            updatedList += messages.filter { it.hasChildMessages() }.flatMap { updateParentMessageInChildMessages(it) }
        }
        cachedMessages.insertAllIfNotExist(addedList)
        cachedMessages.updateAllIfExist(updatedList)
        cachedMessages.removeAllIfExist(deletedList)
        return MessageCacheUpsertResult(collectionEventSource, addedList, updatedList, deletedList)
    }

    /**
     * Does nothing unless the collection is live. The repository uses lastSyncedToken, or, without
     * one, the default timestamp: the oldest cached message's createdAt, or
     * context.changelogBaseTs when the cache is empty. On a Left result the new token is stored,
     * updated messages are classified into the cache, and deleted IDs are removed and added as
     * deletions before one notification. A Right result leaves everything unchanged.
     */
    open fun requestChangeLogs() {
        Logger.dev(">> $className::requestChangeLogs()")
        if (!isLive) return

        repository.requestMessageChangeLogs(object : TokenDataSource {
            override fun getDefaultTimestamp(): Long {
                val oldestMessage = cachedMessages.oldestMessage
                if (oldestMessage != null) {
                    Logger.dev("oldestMessage=${oldestMessage.messageId}, ts=${oldestMessage.createdAt}")
                    return oldestMessage.createdAt
                } else {
                    Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                    return context.changelogBaseTs
                }
            }

            override fun getToken(): String? = lastSyncedToken
            override fun invalidateToken() {
                lastSyncedToken = null
            }
        }) { either ->
            if (either is Either.Left) {
                val result = either.value
                lastSyncedToken = result.token
                buildCacheUpsertResult(CollectionEventSource.MESSAGE_CHANGELOG, result.updatedMessages).also { upsertResult ->
                    upsertResult.addDeletedMessages(
                        cachedMessages.removeAllByMessageId(result.deletedMessageIds)
                    )
                }.let { notifyCacheUpsertResults(it) }
            }
        }
    }

    /**
     * Handler and channel types have to pair up: a MessageCollectionHandler is called only for a
     * GroupChannel, and a NotificationCollectionHandler only for a FeedChannel. Any other pairing
     * calls nothing. The notifyMessages* methods below dispatch the same way.
     */
    @AnyThread
    fun notifyChannelUpdated(
        collectionEventSource: CollectionEventSource
    ) {
        Logger.dev("source: $collectionEventSource")
        if (!isLive) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            if (it is MessageCollectionHandler) {
                if (_channel is GroupChannel) {
                    it.onChannelUpdated(GroupChannelContext(collectionEventSource), _channel)
                }
            } else if (it is NotificationCollectionHandler && _channel is FeedChannel) {
                it.onChannelUpdated(FeedChannelContext(collectionEventSource), _channel)
            }
        }
    }

    /**
     * The group-channel context takes the first message's sending status for the whole batch.
     * Before the collection is live, only local sources pass, and only once initialization has
     * started. An empty list returns before any check.
     */
    @AnyThread
    internal fun notifyMessagesDeleted(
        collectionEventSource: CollectionEventSource,
        _messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${_messages.size}")
        if (_messages.isEmpty()) return
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            if (it is MessageCollectionHandler) {
                if (_channel is GroupChannel) {
                    val context = MessageContext(collectionEventSource, _messages[0].sendingStatus)
                    it.onMessagesDeleted(context, _channel, _messages)
                }
            } else if (it is NotificationCollectionHandler && _channel is FeedChannel) {
                it.onMessagesDeleted(
                    NotificationContext(collectionEventSource),
                    _channel,
                    _messages
                )
            }
        }

        if (notifyDataSetChanged) {
            notifyDataChangedUnlessLocal(collectionEventSource)
        }
    }

    /**
     * Same gating and dispatch as notifyMessagesDeleted, but the payload filter is applied to the
     * messages in place first, so the objects keep the filtered payload after the call.
     */
    @AnyThread
    internal fun notifyMessagesAdded(
        collectionEventSource: CollectionEventSource,
        _messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${_messages.size}")
        if (_messages.isEmpty()) return
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        _messages.applyPayloadFilter()
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            if (it is MessageCollectionHandler) {
                if (_channel is GroupChannel) {
                    val context = MessageContext(collectionEventSource, _messages[0].sendingStatus)
                    it.onMessagesAdded(context, _channel, _messages)
                }
            } else if (it is NotificationCollectionHandler && _channel is FeedChannel) {
                it.onMessagesAdded(NotificationContext(collectionEventSource), _channel, _messages)
            }
        }

        if (notifyDataSetChanged) {
            notifyDataChangedUnlessLocal(collectionEventSource)
        }
    }

    /**
     * Public entry with the same gating, filtering and dispatch as notifyMessagesAdded.
     */
    @AnyThread
    fun notifyMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        _messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${_messages.size}")
        if (_messages.isEmpty()) return
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        _messages.applyPayloadFilter()
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            if (it is MessageCollectionHandler) {
                if (_channel is GroupChannel) {
                    val context = MessageContext(collectionEventSource, _messages[0].sendingStatus)
                    it.onMessagesUpdated(context, _channel, _messages)
                }
            } else if (it is NotificationCollectionHandler && _channel is FeedChannel) {
                it.onMessagesUpdated(NotificationContext(collectionEventSource), _channel, _messages)
            }
        }

        if (notifyDataSetChanged) {
            notifyDataChangedUnlessLocal(collectionEventSource)
        }
    }

    /**
     * Used when the gap check reports a huge gap: the handler is told through onHugeGapDetected,
     * and the gap is not filled here.
     */
    @AnyThread
    internal fun notifyGapFilled() {
        if (!isLive) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) { it.onHugeGapDetected() }
    }

    @Synchronized
    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?
    ) {
        Logger.dev(">> $className::init(), startingPoint=$startingPoint")
        if (isDisposed) {
            runOnThreadOption(handler) {
                val error = SendbirdException("Collection has been disposed.", 800600)
                it.onCacheResult(null, error)
                it.onApiResult(null, error)
            }
            return
        }
        if (collectionLifecycle.initializeStarted()) {
            runOnThreadOption(handler) {
                val message = "$className is already initialized."
                it.onCacheResult(null, SendbirdException(message, 800100))
                it.onApiResult(null, SendbirdException(message, 800100))
            }
            return
        }

        collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED
        statCollector.append(
            LocalCacheStat(
                isEnabled = context.useLocalCache,
                interfaceStat = LocalCacheStat.CollectionInterfaceStat(
                    shouldCreateCollection = true,
                    policy = initPolicy
                )
            )
        )

        worker.submitIfEnabled {
            fun runInitialize() {
                // Checked again on the worker thread, because running past this point clears
                // cachedMessages; a collection already at the cache stage gets the
                // already-initialized error instead.
                if (collectionLifecycle.initializeCache()) {
                    runOnThreadOption(handler) {
                        val message = "$className is already initialized."
                        it.onCacheResult(null, SendbirdException(message, 800100))
                        it.onApiResult(null, SendbirdException(message, 800100))
                    }
                    return
                }
                val baseTs = startingPoint
                // The flags go back to their constructor defaults before anything is loaded.
                _hasPrevious = true
                _hasNext = baseTs != Long.MAX_VALUE
                cachedMessages.clear()
                val cacheError = AtomicReference<SendbirdException?>()
                val cacheDone = {
                    when (val error = cacheError.get()) {
                        null -> {
                            notifyDataChanged(forced = true)
                            handler?.onCacheResult(cachedMessages.copyToList(), null)
                        }
                        else -> {
                            handler?.onCacheResult(null, error)
                        }
                    }
                }
                // The finally moves to INITIALIZED_CACHE even when the cache load fails, so
                // hasNext and hasPrevious become readable and the API stage still runs.
                try {
                    if (isDisposed) throw SendbirdException("Collection has been disposed.", 800600)

                    val cachedList = repository.loadPreviousAndNextFromCache(baseTs).also {
                        Logger.dev("initialize::cachedList size: ${it.size}")
                    }
                    cachedMessages.addAll(cachedList)
                } catch (e: Exception) {
                    Logger.w(e)
                    cacheError.set(SendbirdException(e))
                } finally {
                    collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
                    runOnThreadOption(this@BaseMessageCollection) { cacheDone() }
                }

                val apiResult = AtomicReference<RepositoryMessageResult?>()
                val apiError = AtomicReference<SendbirdException?>()
                val apiDone = {
                    when (val error = apiError.get()) {
                        null -> {
                            notifyDataChanged()
                            handler?.onApiResult(apiResult.get()!!.messages, null)
                            val sentList: List<BaseMessage> = apiResult.get()!!.upsertToSentMessages
                            if (sentList.isNotEmpty()) {
                                notifyMessagesUpdated(
                                    CollectionEventSource.EVENT_MESSAGE_SENT,
                                    sentList
                                )
                            }
                        }
                        else -> {
                            handler?.onApiResult(null, error)
                        }
                    }
                }
                try {
                    if (isDisposed) throw SendbirdException("Collection has been disposed.", 800600)

                    repository.loadPreviousAndNextWithoutCache(baseTs).also {
                        Logger.dev("initialize::apiList size: ${it.messages.size}, policy: $initPolicy")
                    }.let { result ->
                        if (initPolicy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
                            cachedMessages.clear()
                        }
                        // Keeps only newly inserted messages, minus those that replace pending or
                        // failed copies; the replacements come back separately as sent updates.
                        val filteredInsertResult: MutableList<BaseMessage> = cachedMessages.insertAllIfNotExist(result.messages).removeReplacedMessages(result.upsertResults)
                        apiResult.set(RepositoryMessageResult(
                            filteredInsertResult,
                            result.upsertResults.filterMapToSentMessages()
                        ))
                        Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                        Logger.dev("count before/after: [${cachedMessages.getCountBefore(baseTs, true)} / ${cachedMessages.getCountAfter(baseTs, true)}]")

                        // hasPrevious
                        _hasPrevious = cachedMessages.getCountBefore(baseTs, true) >= params.previousResultSize

                        // hasNext
                        val countAfter = cachedMessages.getCountAfter(baseTs, true)
                        // With nextResultSize 40: 41 messages after baseTs give true, 39 give
                        // false, and exactly 40 give true. At exactly 40 the page may end at the
                        // channel's newest message, so latestMessage is looked up and
                        // confirmHasNext may clear the flag.
                        _hasNext = countAfter >= params.nextResultSize
                        if (countAfter == params.nextResultSize) {
                            updateLatestMessageFromList(filteredInsertResult)
                            confirmHasNext()
                        }

                        Logger.dev("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")
                        // load until end
                        if (!_hasNext) {
                            // With no newer pages left, whatever loadNextFromCacheUntilEnd returns
                            // after the cache's newest timestamp (0 when empty) is appended to
                            // both the cache and the API result.
                            val latestMessageTs = cachedMessages.latestMessage?.createdAt ?: 0L
                            val loadUntilEnd = repository.loadNextFromCacheUntilEnd(latestMessageTs)
                            val untilEnd = cachedMessages.insertAllIfNotExist(loadUntilEnd)
                            if (untilEnd.isNotEmpty()) {
                                apiResult.get()!!.messages.addAll(untilEnd)
                            }
                            Logger.dev("-- list size = ${untilEnd.size}")
                        }

                        // This return leaves runInitialize with the init bounds unchanged, but the
                        // finally below still completes the API stage.
                        if (cachedMessages.size() == 0) {
                            return
                        }
                        // After a successful server load, the synced bounds become the whole
                        // cached range.
                        cachedMessages.oldestMessage?.let { oldestTs.set(it.createdAt) }
                        cachedMessages.latestMessage?.let { latestTs.set(it.createdAt) }
                    }
                } catch (e: Exception) {
                    // A failed server load still sets bounds when something is cached. If the
                    // channel's chunk contains the cached messages, the bounds become the full
                    // cached range. Otherwise a startingPoint of MAX_VALUE collapses both bounds
                    // to the newest cached message and 0 collapses them to the oldest, so a cache
                    // spanning 1000 to 5000 with MAX_VALUE gives [5000, 5000]. Any other starting
                    // point keeps the init bounds.
                    Logger.dev("Failed from api: ${e.message}")
                    if (cachedMessages.size() > 0) {
                        val messagesList = cachedMessages.copyToList()
                        val syncedMessageChunk = _channel.eitherGroupOrFeed { it.messageChunk }

                        if (syncedMessageChunk != null && syncedMessageChunk.contains(messagesList)) {
                            Logger.dev("expanding syncedTs")
                            cachedMessages.oldestMessage?.let { oldestTs.set(it.createdAt) }
                            cachedMessages.latestMessage?.let { latestTs.set(it.createdAt) }
                        } else {
                            when (startingPoint) {
                                Long.MAX_VALUE -> {
                                    Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                                    cachedMessages.latestMessage?.let {
                                        latestTs.set(it.createdAt)
                                        oldestTs.set(it.createdAt)
                                    }
                                }
                                0L -> {
                                    Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                                    cachedMessages.oldestMessage?.let {
                                        latestTs.set(it.createdAt)
                                        oldestTs.set(it.createdAt)
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    apiError.set(SendbirdException(e))
                } finally {
                    // Runs after success or failure. The lifecycle reaches INITIALIZED before
                    // refreshChannel and requestChangeLogs, and requestChangeLogs does nothing
                    // unless isLive holds.
                    collectionLifecycle = CollectionLifecycle.INITIALIZED
                    refreshChannel(CollectionEventSource.CHANNEL_REFRESH)
                    requestChangeLogs()
                    runOnThreadOption(this@BaseMessageCollection) { apiDone() }
                }
            }
            runInitialize()
        }
    }

    @VisibleForTesting
    internal fun internalCheckHugeGapAndFillGap() {
        Logger.dev("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}")
        if (!hugeGapWorker.isEnabled || !isLive) return
        hugeGapWorker.submitIfEnabled {
            try {
                throwIfNotLive()
            } catch (e: SendbirdException) {
                return@submitIfEnabled
            }
            if (cachedMessages.size() <= 0) { // no cache
                fillPreviousAndNextBlocking(startingPoint)
                initialized.set(true)
                return@submitIfEnabled
            }

            val cacheOldestTs = oldestTs.get()
            val cacheLatestTs = latestTs.get()

            // total range
            val oldestTsWithCache = cachedMessages.oldestMessage!!.createdAt // cache oldest
            // When nothing newer remains, the forward span reaches the channel's end, so the
            // forward fill gets no upper stop.
            val latestTsWithCache = when {
                _hasNext -> cachedMessages.latestMessage!!.createdAt // cache latest
                else -> Long.MAX_VALUE
            }

            // Fetching is skipped only while _hasNext holds and the synced bounds enclose the
            // cached range, for example bounds from 1000 to 5000 around a cache from 1200 to 4800.
            if (_hasNext && cacheOldestTs <= oldestTsWithCache && cacheLatestTs >= latestTsWithCache) {
                Logger.dev("internalCheckHugeGapAndFillGap(). messages synced. concat event messages")
                initialized.set(true)
                return@submitIfEnabled
            }
            try {
                // request gap check
                val gapCheckParams = GapCheckParams(
                    _channel.url,
                    _channel.channelType,
                    oldestTsWithCache,
                    cacheOldestTs,
                    cachedMessages.getCountBefore(cacheOldestTs, true),
                    cacheLatestTs,
                    latestTsWithCache,
                    cachedMessages.getCountAfter(cacheLatestTs, true)
                )

                val checkHugeGap = repository.checkHugeGap(gapCheckParams)
                Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: ${checkHugeGap.first}, hasMore: [${checkHugeGap.second?.prevHasMore}, ${checkHugeGap.second?.nextHasMore}]")
                val prevSize = checkHugeGap.second?.prevMessages?.size
                val nextSize = checkHugeGap.second?.nextMessages?.size
                Logger.dev("size: [$prevSize, $nextSize]")
                if (checkHugeGap.first) {
                    runOnThreadOption(this) { notifyGapFilled() }
                } else {
                    // A result that reports no huge gap and carries no payload ends the check
                    // without filling.
                    val gapGap = checkHugeGap.second ?: return@submitIfEnabled

                    // previous messages
                    if (gapGap.prevMessages.isNotEmpty()) {
                        val last = gapGap.prevMessages.concatEarliestTs()
                        oldestTs.setIfSmaller(last)
                        Logger.dev("requested: ${gapCheckParams.prevCount}, received: ${gapGap.prevMessages.size}")
                        // _hasPrevious goes back to true when at least as many previous messages
                        // returned as were counted in the request, for example 20 requested and 20
                        // received.
                        if (gapGap.prevMessages.size >= gapCheckParams.prevCount) {
                            Logger.dev("changing hasPrevious")
                            _hasPrevious = true
                        }
                    }

                    // next messages
                    if (gapGap.nextMessages.isNotEmpty()) {
                        val last = gapGap.nextMessages.concatLatestTs()
                        latestTs.setIfBigger(last)
                    }

                    // insertion
                    val messagesToAdd: MutableList<BaseMessage> = mutableListOf()
                    messagesToAdd.addAll(gapGap.nextMessages)
                    messagesToAdd.addAll(gapGap.prevMessages)
                    // Both sides are inserted in one call, and messages that replace pending or
                    // failed copies are left to the sent-update notification below.
                    val filteredResult: MutableList<BaseMessage> = cachedMessages.insertAllIfNotExist(messagesToAdd).removeReplacedMessages(gapGap.upsertResults)

                    if (filteredResult.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(
                                CollectionEventSource.MESSAGE_FILL,
                                filteredResult
                            )
                        }
                    }
                    val sentList = gapGap.upsertResults.filterMapToSentMessages()
                    if (sentList.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentList)
                        }
                    }

                    // Both fills start from the bounds just widened by the gap response and aim at
                    // the cache's newest message (or Long.MAX_VALUE) and its oldest message. They
                    // run on their own workers, so this task ends before they finish.
                    fillNextGap(
                        gapGap.nextHasMore,
                        latestTs.get(),
                        latestTsWithCache
                    )
                    fillPreviousGap(
                        gapGap.prevHasMore,
                        oldestTsWithCache,
                        oldestTs.get()
                    )
                }
            } catch (e: SendbirdException) {
                Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
                Logger.dev("Manually filling gap.")
                fillNextGap(
                    true,
                    latestTs.get(),
                    latestTsWithCache
                )
                fillPreviousGap(
                    true,
                    oldestTsWithCache,
                    oldestTs.get()
                )
            }
        }
    }

    /**
     * Back syncs run in the cache manager's sync manager, which outlives this collection, so
     * cleanUp can still start them.
     */
    internal fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        channelManager.channelCacheManager.messageSyncManager.run(params)
    }

    /**
     * hasNext is checked on the caller's thread and reads false before the cache stage, so early
     * calls get notifyNotInitialized. The load runs on worker behind any queued initialize work.
     */
    fun loadNext(
        handler: BaseMessagesHandler?
    ) {
        Logger.dev(">> $className::loadNext(). hasNext: $_hasNext, isLive: $isLive")
        if (!hasNext || !isLive) {
            runOnThreadOption(handler) { it.notifyNotInitialized() }
            return
        }

        worker.submitIfEnabled { loadNextInternal(handler) }
    }

    /**
     * Same pattern as loadNext, using hasPrevious and loadPreviousInternal.
     */
    fun loadPrevious(
        handler: BaseMessagesHandler?
    ) {
        Logger.dev(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, isLive: $isLive")
        if (!hasPrevious || !isLive) {
            runOnThreadOption(handler) { it.notifyNotInitialized() }
            return
        }

        worker.submitIfEnabled { loadPreviousInternal(handler) }
    }

    /**
     * CREATED, INITIALIZE_STARTED and INITIALIZED_CACHE answer with error 800100, and DISPOSED
     * answers with 800600. Any other stage answers with an empty list and no error.
     */
    private fun BaseMessagesHandler.notifyNotInitialized() {
        val error: SendbirdException?
        val messages: List<BaseMessage>?
        when (collectionLifecycle) {
            CollectionLifecycle.CREATED,
            CollectionLifecycle.INITIALIZE_STARTED,
            CollectionLifecycle.INITIALIZED_CACHE -> {
                error = SendbirdException("Collection has not been initialized.", 800100)
                messages = null
            }
            CollectionLifecycle.DISPOSED -> {
                error = SendbirdException("Collection has been disposed.", 800600)
                messages = null
            }
            else -> {
                error = null
                messages = emptyList()
            }
        }
        onResult(messages, error)
    }

    /**
     * Fetches the page after the newest cached message, or after startingPoint when the cache is
     * empty, inserts it and recomputes _hasNext against nextResultSize. An exact count is
     * confirmed against latestMessage, as in initialize. The outer finally answers the handler
     * exactly once through apiDone, on the early returns and on errors too.
     */
    @WorkerThread
    private fun loadNextInternal(handler: BaseMessagesHandler?) {
        val apiError = AtomicReference<SendbirdException?>()
        val apiResult = AtomicReference<RepositoryMessageResult?>()
        val apiDone = {
            when (val error = apiError.get()) {
                null -> {
                    notifyDataChanged()
                    handler?.onResult(apiResult.get()!!.messages, null)
                    val sentList = apiResult.get()!!.upsertToSentMessages
                    if (sentList.isNotEmpty()) {
                        Logger.e("notify updated (SENT)")
                        notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentList)
                    }
                }
                else -> {
                    handler?.onResult(null, error)
                }
            }
        }

        try {
            try {
                throwIfNotLive()
                if (!hasNext) {
                    apiResult.set(RepositoryMessageResult())
                    return
                }

                val latestMessage = cachedMessages.latestMessage
                // True when the newest cached message is not past latestTs, so the page starts
                // inside the synced span: 5000 against a latestTs of 5200 is true, and an empty
                // cache counts as Long.MIN_VALUE.
                val hasNoNextGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= latestTs.get()
                val ts = latestMessage?.createdAt ?: startingPoint

                Logger.dev(">> $className::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoNextGap, ts: $ts")
                val result = repository.loadNext(ts)
                val filteredInsertResult = cachedMessages
                    .insertAllIfNotExist(result.messages)
                    .removeReplacedMessages(result.upsertResults)
                apiResult.set(RepositoryMessageResult(filteredInsertResult, result.upsertResults.filterMapToSentMessages()))
                val fromDb = result.fromCache
                val messageCount = params.countExceptSameTsMessages(result.messages, ts)
                Logger.dev(">> $className::loadNext(). params size: ${params.nextResultSize}, count : $messageCount")

                val prevHasNext = _hasNext
                // With nextResultSize 40, 40 counted messages keep _hasNext true, and any fewer
                // set it false.
                _hasNext = messageCount >= params.nextResultSize
                Logger.dev(">> $className::loadNext(). fromCache: $fromDb, messages: ${result.messages.size}, messageCount: $messageCount, prevHasNext: $prevHasNext, hasNext: $_hasNext")
                if (messageCount == params.nextResultSize) {
                    Logger.d("messageCount=$messageCount, nextResultSize=${params.nextResultSize}")
                    updateLatestMessageFromList(filteredInsertResult)
                    confirmHasNext()
                }

                if (cachedMessages.size() == 0) {
                    return
                }

                // Only the load that switched _hasNext from true to false appends what
                // loadNextFromCacheUntilEnd returns after the newest cached message.
                if (prevHasNext && !_hasNext) {
                    // load until end
                    val loadUntilEnd = cachedMessages.latestMessage!!.let { repository.loadNextFromCacheUntilEnd(it.createdAt) }
                    val untilEnd = cachedMessages.insertAllIfNotExist(loadUntilEnd)
                    if (untilEnd.isNotEmpty()) apiResult.get()!!.messages.addAll(untilEnd)
                    Logger.dev("-- list size = ${untilEnd.size}")
                }
                Logger.dev("fromCache=$fromDb, hasNoGap=$hasNoNextGap")
                // Only a server page that started inside the synced span may extend latestTs; a
                // page marked fromCache, or one that started past latestTs, leaves the bound
                // alone.
                if (!fromDb && hasNoNextGap) {
                    val newLatestTs = cachedMessages.latestMessage!!.createdAt
                    latestTs.setIfBigger(newLatestTs)
                }
            } catch (e: Exception) {
                apiError.set(SendbirdException(e))
            }
        } finally { runOnThreadOption(this) { apiDone() } }
    }

    /**
     * Mirror of loadNextInternal toward older messages: the page before the oldest cached message,
     * or before startingPoint, sets _hasPrevious directly from the count and may extend oldestTs.
     * The handler is answered once in the outer finally.
     */
    @WorkerThread
    private fun loadPreviousInternal(handler: BaseMessagesHandler?) {
        val apiError = AtomicReference<SendbirdException?>()
        val apiResult = AtomicReference<RepositoryMessageResult?>()
        val apiDone = {
            when (val error = apiError.get()) {
                null -> {
                    notifyDataChanged()
                    handler?.onResult(apiResult.get()!!.messages, null)
                    val sentList = apiResult.get()!!.upsertToSentMessages
                    if (sentList.isNotEmpty()) {
                        notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentList)
                    }
                }
                else -> {
                    handler?.onResult(null, error)
                }
            }
        }
        try {
            try {
                throwIfNotLive()
                if (!hasPrevious) {
                    apiResult.set(RepositoryMessageResult())
                    return
                }

                val oldestMessage = cachedMessages.oldestMessage
                // True when the oldest cached message is not older than oldestTs: 1000 against an
                // oldestTs of 800 is true, and an empty cache counts as Long.MAX_VALUE.
                val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestTs.get()
                val ts = oldestMessage?.createdAt ?: startingPoint

                Logger.dev(">> $className::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")
                val result = repository.loadPrevious(ts)

                val fromDb = result.fromCache

                val messageCount = params.countExceptSameTsMessages(result.messages, ts)
                Logger.dev(">> $className::loadPrevious(). params size: ${params.previousResultSize}, count : $messageCount")

                _hasPrevious = (messageCount >= params.previousResultSize)
                Logger.dev(">> $className::loadPrevious(). fromCache: $fromDb, messages: ${result.messages.size}, messageCount: $messageCount, hasPrevious: $_hasPrevious")

                val filteredInsertResult = cachedMessages
                    .insertAllIfNotExist(result.messages)
                    .removeReplacedMessages(result.upsertResults)
                apiResult.set(RepositoryMessageResult(filteredInsertResult, result.upsertResults.filterMapToSentMessages()))
                if (cachedMessages.size() == 0) {
                    return
                }

                Logger.dev("fromCache=$fromDb, hasNoGap=$hasNoGap")
                // Only a server page that started inside the synced span may lower oldestTs to the
                // new oldest cached message.
                if (!fromDb && hasNoGap) {
                    oldestTs.setIfSmaller(cachedMessages.oldestMessage!!.createdAt)
                }
            } catch (e: Exception) {
                apiError.set(SendbirdException(e))
            }
        } finally { runOnThreadOption(this) { apiDone() } }
    }

    /**
     * Reported as an update with the local canceled source, so it reaches the handler before the
     * collection is live and skips the data-changed step.
     */
    fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) {
            return
        }
        notifyMessagesUpdated(
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            listOf(canceledMessage)
        )
        notifyLatestStateChanged()
    }

    /**
     * Turns a local send-state change into handler callbacks, for this channel's matching messages
     * only, working on a clone of the upserted message. A new pending message is added, with its
     * parent fetched first for replies, while failure, resend and translation are updates. A
     * successful send joins the cache only when _hasNext is false; otherwise it would sit past
     * unloaded pages, so only the replaced local copy is reported deleted and latestMessage is
     * offered the sent message.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        // Nothing is reported when the clone can't be made.
        val upsertedMessage = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage

        if (!isCurrentChannel(upsertedMessage.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${upsertedMessage.channelUrl}")
            return
        }

        if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }

        if (!params.belongsTo(upsertedMessage)) {
            Logger.d("message(${upsertedMessage.summarizedToString()}) doesn't belong to param")
            return
        }
        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED -> {
                // A positive parentMessageId marks a reply, which needs its parent attached before
                // it is shown.
                if (upsertedMessage.parentMessageId > 0L) {
                    fetchParentMessage(upsertedMessage)
                } else {
                    notifyMessagesAdded(
                        CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                        listOf(upsertedMessage)
                    )
                }
            }
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> {
                // A failure is reported only when the upsert replaced an earlier copy.
                if (deletedMessage != null) {
                    notifyMessagesUpdated(
                        CollectionEventSource.LOCAL_MESSAGE_FAILED,
                        listOf(upsertedMessage)
                    )
                }
            }
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                notifyMessagesUpdated(
                    CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
                    listOf(upsertedMessage)
                )
            }
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED, MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                if (!_hasNext) {
                    val insertResult = cachedMessages.insertAllIfNotExist(listOf(upsertedMessage))
                    if (insertResult.isNotEmpty()) {
                        // latestTs is raised only after gap filling has set initialized, so a
                        // just-sent message can't mark an unfilled span as synced.
                        if (initialized.get()) {
                            latestTs.setIfBigger(insertResult.first().createdAt)
                        }
                        notifyMessagesUpdated(
                            CollectionEventSource.EVENT_MESSAGE_SENT,
                            insertResult
                        )
                    }
                } else {
                    if (deletedMessage != null) {
                        // The latestMessage update blocks, so it goes to worker while the deletion
                        // is reported at once.
                        worker.submitIfEnabled { updateChannelLatestMessage(upsertedMessage) }
                        notifyMessagesDeleted(
                            CollectionEventSource.EVENT_MESSAGE_SENT,
                            listOf(deletedMessage)
                        )
                    }
                }
            }
            MessageUpsertResult.UpsertType.TRANSLATED -> {
                // Translations apply only to messages already in memory; anything else is not
                // reported.
                if (cachedMessages.updateIfExist(upsertedMessage)) {
                    notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_UPDATED,
                        listOf(upsertedMessage)
                    )
                }
            }
            else -> Unit
        }
        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED, MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED -> {
                notifyLatestStateChanged()
            }
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED, MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                notifyLatestStateChanged()
                notifyCachedStateChanged()
            }
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                notifyCachedStateChanged()
            }
            else -> Unit
        }
    }

    /**
     * On worker, looks for the parent in memory and then, with local caching, in storage. The
     * parent is attached to the child if found, and the child is reported as added either way. The
     * child is changed in place, which is why the caller passes its clone.
     */
    private fun fetchParentMessage(childMessage: BaseMessage) {
        Logger.dev("messageId: ${childMessage.messageId}, parentMessageId: ${childMessage.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage = cachedMessages[childMessage.parentMessageId]
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager.loadMessage(
                    childMessage.channelUrl,
                    childMessage.parentMessageId
                )
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            parentMessage?.let { childMessage.applyParentMessage(it) }
            runOnThreadOption(this) {
                notifyMessagesAdded(
                    CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                    listOf(childMessage)
                )
            }
        }
    }

    /**
     * Returns the cached children of the parent for which applyParentMessage returned true;
     * buildCacheUpsertResult reports them as updated.
     */
    internal fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("$className::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        return cachedMessages
            .filter { it.parentMessageId == parentMessage.messageId }
            .filter { it.applyParentMessage(parentMessage) }
    }

    /**
     * Cached messages before the channel's messageOffsetTimestamp are removed and reported
     * deleted; notifyMessagesDeleted returns early when nothing was removed.
     */
    fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) {
            return
        }

        channel.eitherGroupOrFeed {
            Logger.d("onMessageOffsetTimestampChanged. offset: ${it.messageOffsetTimestamp}")
            val deletedList: List<BaseMessage> = cachedMessages.removeAllBefore(it.messageOffsetTimestamp)
            notifyMessagesDeleted(CollectionEventSource.EVENT_CHANNEL_CHANGED, deletedList)
        }
    }

    /**
     * The lifecycle is checked on the caller's thread for a quick error on the UI thread, and
     * again on worker because dispose may happen in between. Only CREATED and DISPOSED are
     * rejected, so this works from INITIALIZE_STARTED on.
     */
    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.dev(">> $className::removeAllFailedMessages(). lifecycle: $collectionLifecycle")
        try {
            throwIfDisposedOrNotInitialized()
        } catch (e: SendbirdException) {
            runOnUiThread(handler) { it.onResult(e) }
            return
        }
        worker.submitIfEnabled {
            try {
                throwIfDisposedOrNotInitialized()
                channelManager.channelCacheManager.deleteAllFailedMessages(_channel)
                runOnThreadOption(handler) { it.onResult(null) }
            } catch (e: Exception) {
                runOnThreadOption(handler) { it.onResult(SendbirdException(e)) }
            }
        }
    }

    /**
     * Same two-step lifecycle check as removeAllFailedMessages; the handler receives whatever
     * deleteFailedMessages returns, or the wrapped exception.
     */
    fun removeFailedMessages(
        failedMessages: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?
    ) {
        Logger.dev(">> $className::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: $collectionLifecycle")
        try {
            throwIfDisposedOrNotInitialized()
        } catch (e: SendbirdException) {
            runOnUiThread(handler) { it.onResult(null, e) }
            return
        }
        worker.submitIfEnabled {
            try {
                throwIfDisposedOrNotInitialized()
                val deletedMessages = channelManager.channelCacheManager.deleteFailedMessages(_channel, failedMessages)
                Logger.dev(">> $className::removeFailedMessages(). deleted: ${deletedMessages.size}")
                runOnThreadOption(handler) { it.onResult(deletedMessages, null) }
            } catch (e: Exception) {
                runOnThreadOption(handler) { it.onResult(null, SendbirdException(e)) }
            }
        }
    }

    private fun throwIfDisposedOrNotInitialized() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> {
                throw SendbirdException("Collection has been disposed.", 800600)
            }
            CollectionLifecycle.CREATED -> {
                throw SendbirdException("Collection has not been initialized.", 800100)
            }
            else -> Unit
        }
    }

    /**
     * These are the sources raised by handleLocalMessageUpserted, fetchParentMessage and
     * handleLocalMessageCancelled; they pass before the collection is live and skip the
     * data-changed step.
     */
    private fun isLocalSource(source: CollectionEventSource): Boolean {
        return source in setOf(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            CollectionEventSource.LOCAL_MESSAGE_FAILED,
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
        )
    }

    @AnyThread
    override fun onChannelDeleted(collectionEventSource: CollectionEventSource, channel: BaseChannel) {
        onChannelDeleted(collectionEventSource, channel.url, channel.channelType)
    }

    /**
     * The mute timer is stopped before the handler hears of the deletion, so no unmute check fires
     * afterwards.
     */
    @AnyThread
    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        channelUrl: String,
        channelType: ChannelType
    ) {
        Logger.d(">> $className::onChannelDeleted() source=$collectionEventSource")
        if (isCurrentChannel(channelUrl)) {
            stopTimeoutScheduler()
            notifyChannelDeleted(collectionEventSource, channelUrl)
        }
    }

    @AnyThread
    override fun onChannelUpdated(collectionEventSource: CollectionEventSource, channel: BaseChannel) {
        Logger.d(">> $className::onChannelUpdated() source=$collectionEventSource")
        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(collectionEventSource)
        }
    }

    /**
     * A batch that contains this channel leads to a single update notification.
     */
    @AnyThread
    override fun onChannelsUpdated(collectionEventSource: CollectionEventSource, channels: List<BaseChannel>) {
        Logger.d(">> $className::onChannelsUpdated() source=$collectionEventSource")
        if (channels.firstOrNull { isCurrentChannel(it.url) } != null) {
            notifyChannelUpdated(collectionEventSource)
        }
    }

    /**
     * A positive remaining duration starts a timer that rechecks the mute state when it fires;
     * null or a non-positive duration stops any timer.
     */
    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.dev("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")
        if (restrictionInfo != null && restrictionInfo.remainingDuration > 0) {
            createTimeoutScheduler(restrictionInfo.remainingDuration) { unmuteOnRestrictionTimeout() }
        } else {
            stopTimeoutScheduler()
        }
    }

    private fun unmuteOnRestrictionTimeout() {
        checkMuted(mutedState = MutedState.UNMUTED)
    }

    override fun onLoggedIn() {
        Logger.i("onLoggedIn().")
    }

    override fun onLoggedOut() {
        Logger.i("onLoggedOut(). current user logged out.")
    }

    @AnyThread
    override fun onMessageAdded(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        message: BaseMessage
    ) {
        // While _hasNext is false the window reaches the channel's end, so the message is
        // classified and merged at once, and latestTs follows the first added message once
        // initialized is set. Otherwise the message lies past unloaded pages and is only offered
        // to latestMessage on worker.
        Logger.i(">> $className::onMessageAdded($collectionEventSource, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        if (isCurrentChannel(channel.url)) {
            if (!_hasNext) {
                buildCacheUpsertResult(
                    collectionEventSource = collectionEventSource,
                    messages = listOf(message)
                ).let { result ->
                    // update latestTS if result added first element.
                    if (result.addedMessages.isNotEmpty() && initialized.get()) {
                        latestTs.setIfBigger(result.addedMessages.first().createdAt)
                    }
                    notifyCacheUpsertResults(result)
                }
            } else {
                worker.submitIfEnabled { updateChannelLatestMessage(message) }
            }
        }
    }

    @AnyThread
    override fun onMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        messages: List<BaseMessage>
    ) {
        // Also reached from reaction, thread-info and update-ack handling; each message is
        // classified and applied to the cache before notification.
        Logger.d(">> $className::onMessageUpdated($collectionEventSource, ${channel.url}, ${messages.map { it.summarizedToString() }.toList()}). currentChannel: ${_channel.url}")
        if (isCurrentChannel(channel.url)) {
            buildCacheUpsertResult(
                collectionEventSource = collectionEventSource,
                messages = messages
            ).let { notifyCacheUpsertResults(it) }
        }
    }

    @AnyThread
    override fun onMessageDeleted(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        msgId: Long
    ) {
        Logger.d(">> $className::onMessageDeleted($collectionEventSource, ${channel.url}, $msgId). currentChannel: ${_channel.url}")
        // Only a message actually held in memory is reported as deleted.
        if (isCurrentChannel(channel.url)) {
            cachedMessages.removeByMessageId(msgId)?.also {
                notifyMessagesDeleted(collectionEventSource, listOf(it))
            }
        }
    }

    override fun onSocketConnectStarted() {
        Logger.i("onSocketConnectStarted().")
        // Until gap filling completes again, sent and pushed messages may not raise latestTs.
        initialized.set(false)
    }

    override fun onSocketConnected(fromReconnect: Boolean) {
        Logger.i("onSocketConnected($fromReconnect).")
        checkChanges()
    }

    override fun onSocketDisconnected() {
        Logger.i("onSocketDisconnected().")
        // The mute timer stops on disconnect; the mute state is checked again after reconnecting,
        // through checkChanges.
        stopTimeoutScheduler()
    }

    /**
     * Group channels only; the mute info is fetched on worker, and a failed lookup becomes null.
     * When MUTED is expected and the user is still muted, the timer restarts with the server's
     * remaining duration. When UNMUTED is expected and the server says not muted, or the lookup
     * failed, the user is marked unmuted locally and the channel is written to the cache. The
     * handler then gets EVENT_USER_UNMUTED if the context is active.
     */
    private fun checkMuted(mutedState: MutedState) {
        Logger.dev("checkMuted. expectedMutedState: $mutedState")
        if (_channel !is GroupChannel) return

        worker.submitIfEnabled {
            val mutedResult = try {
                _channel.getMyMutedInfoBlocking()
            } catch (e: SendbirdException) {
                Logger.dev(e)
                null
            }

            Logger.dev("mutedResult: $mutedResult, isActive: ${context.isActive}")
            if (mutedState == MutedState.MUTED) {
                if (mutedResult != null &&
                    mutedResult.isMuted &&
                    mutedResult.remainingDuration > 0
                ) {
                    createTimeoutScheduler(mutedResult.remainingDuration) { unmuteOnTimeout() }
                }
            } else if (mutedResult == null || !mutedResult.isMuted) {
                context.currentUser?.let { (_channel as GroupChannel).updateMutedState(it, false) }
                channelManager.channelCacheManager.upsertChannel(_channel, true)
                if (context.isActive) {
                    notifyChannelUpdated(CollectionEventSource.EVENT_USER_UNMUTED)
                }
            }
        }
    }

    private fun unmuteOnTimeout() {
        checkMuted(MutedState.UNMUTED)
    }

    /**
     * Runs only when live. For a joined channel it refreshes the channel, requests changelogs and
     * starts the huge-gap check. While _hasNext holds, it also looks up and confirms
     * latestMessage, which blocks the thread that called this method. For a channel the user has
     * not joined, only the mute state is rechecked.
     */
    private fun checkChanges() {
        if (!isLive) return

        _channel.eitherGroupOrFeed { channel: GroupChannel ->
            Logger.dev(">> $className::checkChanges(), memberState: ${channel.myMemberState}")
            if (channel.myMemberState == MemberState.JOINED) {
                refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
                requestChangeLogs()
                internalCheckHugeGapAndFillGap()
                if (_hasNext) {
                    updateChannelLatestMessage(null)
                    confirmHasNext()
                }
            } else {
                runOnThreadOption(this) { checkMuted(mutedState = MutedState.UNMUTED) }
            }
        }
    }

    /**
     * An update ack for this channel goes through the same classification as a pushed update.
     */
    fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) {
            return
        }
        onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    companion object {
        // true when endTs lies outside the range of the list's timestamps
        internal fun List<BaseMessage>.shouldLoadMore(endTs: Long): Boolean {
            // An empty list returns false. For a list spanning 3000 to 4200, an endTs of 5000
            // gives true and 4000 gives false.
            Logger.dev("BaseMessageCollection::shouldLoadMore(). list size=$size, endTs=$endTs")
            if (isEmpty()) return false
            val range = concatTsRange()
            return !(endTs <= range.last && range.first <= endTs)
        }
    }
}

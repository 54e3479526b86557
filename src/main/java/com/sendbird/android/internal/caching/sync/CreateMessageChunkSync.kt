/*
 * Builds a message chunk for a group or feed channel around startingTs and folds it into the
 * channel's cached chunk. run refreshes the current chunk and stops at once if that chunk already
 * contains startingTs. Otherwise createChunk fetches forward and backward from startingTs through
 * the inherited runInDirection, and tryMergeWithCurrentChunk tries to merge the result. When
 * merging fails, the new chunk replaces the current one only if the current one is older. Each
 * change is saved through the channel cache manager, and the lifecycle moves to RUNNING and then
 * to DONE, or to DISPOSED when an Exception is wrapped and rethrown.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either

/**
 * Worker that creates a new message chunk for [channel] from [startingTs] with a strategy of
 * [prevLoopCountOrTargetTs] and [nextLoopCountOrTargetTs].
 * [createdAt] is used to compare age of its member instances with each other.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context = context,
    channelManager = channelManager,
    channel = channel,
    startingTs = startingTs,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit,
) {
    override val tag: String
        get() = CreateMessageChunkSync::class.simpleName ?: ""

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int,
    ): MessageSync {
        return CreateMessageChunkSync(
            context = context,
            channelManager = channelManager,
            channel = channel,
            startingTs = startingTs,
            prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
            fetchLimit = fetchLimit,
        ).also {
            // Carries over the original's creation time, so the copy compares as the same age as
            // the instance it came from.
            it.createdAt.set(createdAt.get())
        }
    }

    /**
     * Synchronized, so two runs on one instance never overlap; the handler is stored before any
     * fetch so the inherited sync code can use it.
     */
    @Synchronized
    @WorkerThread
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>?) {
        this.runLoopHandler = runLoopHandler

        // Null when eitherGroupOrFeed yields nothing for this channel or when the channel has no
        // chunk yet.
        val chunk = channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageChunkCreateSync:run. " + channel.url +
                ". chunk: " + groupChannel.messageChunk + ", super: " + groupChannel.isSuper +
                ", startingTs: " + startingTs)

            // Refreshes before reading, so the containment check below sees the chunk's current
            // state rather than a stale one.
            groupChannel.refreshMessageChunk()
            groupChannel.messageChunk
        }

        // No fetch is needed when the existing chunk already covers the requested point, so the
        // sync ends as DONE without ever being RUNNING.
        if (chunk != null && chunk.contains(startingTs)) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($chunk) and chunk contains the startingTs($startingTs)")
            changeLifecycle(SyncLifeCycle.DONE)
            return
        }

        changeLifecycle(SyncLifeCycle.RUNNING)
        var exception: SendbirdException? = null
        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
            val newChunk = createChunk(startingTs)
            // A null result means nothing was built, so the cache is left untouched and the sync
            // still counts as DONE.
            if (newChunk == null) {
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }
            // A merge is always attempted first; the replace step runs only when that merge fails
            // and a current chunk exists. With no current chunk and a failed merge, nothing is
            // stored.
            if (!tryMergeWithCurrentChunk(newChunk) && chunk != null) {
                if (chunk.isOlderThan(newChunk)) {
                    channel.eitherGroupOrFeed {
                        Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${it.messageChunk}")
                        it.resetMessageChunk(newChunk)
                    }
                    channelManager.channelCacheManager.upsertChannel(channel)
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions are wrapped and rethrown after the lifecycle becomes DISPOSED.
            // Other Throwables, such as Errors, mark the sync DONE and propagate unwrapped.
            exception = SendbirdException(e)
        } catch (e: Throwable) {
            changeLifecycle(SyncLifeCycle.DONE)
            throw e
        }

        exception?.let {
            changeLifecycle(SyncLifeCycle.DISPOSED)
            throw it
        }

        changeLifecycle(SyncLifeCycle.DONE)
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${
                channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageChunk }
            }"
        )
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }

    /**
     * Merges [newChunk] into the current message chunk if possible and saves the channel.
     * Otherwise, keeps the current one.
     *
     * @return `true` if [newChunk] was merged into the current chunk.
     */
    fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        // Returns false when eitherGroupOrFeed yields null, so a channel it does not handle never
        // counts as merged.
        return channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: " +
                groupChannel.messageChunk + ", newChunk: " + newChunk)
            if (groupChannel.updateMessageChunk(newChunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. " + groupChannel.messageChunk)
                channelManager.channelCacheManager.upsertChannel(channel)
                return@eitherGroupOrFeed true
            }

            false
        } ?: false
    }

    /**
     * Creates a new chunk which starts from [startingTs].
     */
    @WorkerThread
    @Throws(Exception::class)
    fun createChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        // Long.MAX_VALUE is the default start, meaning the newest end. The forward fetch is
        // skipped there, and the chunk comes from the backward fetch alone.
        val nextChunk = if (startingTs == Long.MAX_VALUE) {
            null
        } else {
            runInDirection(Direction.NEXT, startingTs, false)
        }

        val prevChunk = runInDirection(Direction.PREV, startingTs, false)
        // Combines the forward and backward results, either of which may be null, into the single
        // chunk returned to run.
        val newChunk = nextChunk.mergedOrNew(prevChunk)
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")

        return newChunk
    }
}

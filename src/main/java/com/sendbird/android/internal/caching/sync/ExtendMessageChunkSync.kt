/*
 * Grows a channel's existing message chunk in both directions instead of building a new one. run
 * refreshes the current chunk and ends as DISPOSED when there is none. Otherwise it fetches
 * forward from the chunk's latestTs and backward from its oldestTs through the inherited
 * runInDirection, using the prev/next loop counts or target timestamps as the strategy. startingTs
 * is fixed at -1 because the starting points come from the chunk itself, so copy ignores its
 * startingTs argument. The lifecycle ends as DONE, or as DISPOSED when an Exception is wrapped and
 * rethrown.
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
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * Worker that extends message chunk of [channel] with a strategy of [prevLoopCountOrTargetTs] and
 * [nextLoopCountOrTargetTs].
 * [createdAt] is used to compare age of its member instances with each other.
 *
 * See [CreateMessageChunkSync] if you want to create a new chunk for [channel].
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context = context,
    channelManager = channelManager,
    channel = channel,
    startingTs = -1L,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit,
) {
    override val tag: String
        get() = ExtendMessageChunkSync::class.simpleName ?: ""

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int,
    ): MessageSync {
        // startingTs is not passed on; every instance uses the constructor's fixed -1.
        return ExtendMessageChunkSync(
            context = context,
            channelManager = channelManager,
            channel = channel,
            prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
            fetchLimit = fetchLimit,
        ).also {
            // Keeps the original creation time, so age comparisons treat the copy like the
            // instance it came from.
            it.createdAt.set(createdAt.get())
        }
    }

    /**
     * Synchronized, so runs on the same instance are serialized; the handler is stored before any
     * fetch happens.
     */
    @Synchronized
    @WorkerThread
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>?) {
        this.runLoopHandler = runLoopHandler

        val chunk = channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC, "MessageChunkExtendSync:run. " + channel.url +
                    ". chunk: " + groupChannel.messageChunk + ", super: " + groupChannel.isSuper
            )

            // RUNNING is set only when this lambda runs. For any other channel the lifecycle goes
            // straight to DISPOSED below.
            changeLifecycle(SyncLifeCycle.RUNNING)
            groupChannel.refreshMessageChunk()
            groupChannel.messageChunk
        }

        // Extending needs an existing chunk to extend; without one the sync is dropped as DISPOSED
        // rather than finished as DONE.
        if (chunk == null) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
            changeLifecycle(SyncLifeCycle.DISPOSED)
            return
        }

        var exception: SendbirdException? = null
        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $chunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
            // The forward fetch starts from the chunk's newest edge and finishes before the
            // backward fetch starts from its oldest edge. Unlike createChunk, these calls leave
            // runInDirection's third argument at its default.
            runInDirection(Direction.NEXT, chunk.latestTs)
            runInDirection(Direction.PREV, chunk.oldestTs)
        } catch (e: Exception) {
            // Exceptions are wrapped so that callers only see SendbirdException; the lifecycle
            // becomes DISPOSED before the rethrow. Non-Exception Throwables mark the sync DONE and
            // propagate as they are.
            exception = SendbirdException(e)
        } catch (e: Throwable) {
            changeLifecycle(SyncLifeCycle.DONE)
            throw e
        }

        exception?.let {
            changeLifecycle(SyncLifeCycle.DISPOSED)
            throw it
        }

        // Reached only when both directions finished without throwing.
        changeLifecycle(SyncLifeCycle.DONE)
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${
                channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageChunk }
            }"
        )
    }

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}

/*
 * Pages through the current user's group channel change logs on a worker thread and hands each
 * page to an optional RunLoopHandler. Paging starts from the token or timestamp given by a
 * TokenDataSource. checkValid rejects the sync when neither a usable token nor a positive default
 * timestamp exists. run fetches one page at a time, moving to each page's token until paging ends
 * or shouldContinueLoading returns false. An invalid-token error (400111) invalidates the stored
 * token and retries with a fresh one, and the lifecycle ends as DONE when paging completed or
 * DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.shadow.com.google.gson.JsonObject

@SuppressWarnings("TooGenericExceptionCaught", "SwallowedException")
internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val params: GroupChannelChangeLogsParams,
    private val tokenDataSource: TokenDataSource
) : BaseSync<ChannelChangeLogsResult>(context, channelManager, null) {
    override val tag: String
        get() = ChannelChangeLogsSync::class.simpleName ?: ""
    /**
     * Counts invalid-token retries across the whole run, not per page, so one run gets at most two
     * retries.
     */
    private var retryCount: Int = 0

    private fun fetchChangeLogs(tokenOrTs: Either<String, Long>): ChannelChangeLogsResult {
        Logger.dev("getMyGroupChannelChangeLogsBlocking($tokenOrTs)")
        val request = MyGroupChannelChangeLogRequest(
            tokenOrTs,
            params,
            currentUser = SendbirdChat.getCurrentUser(),
            okHttpType = OkHttpType.BACK_SYNC
        )
        val response = requestOrThrow(request)
        // A failure is rethrown so the caller in run can classify it by its error code.
        val result = when (response) {
            is Response.Success -> {
                ChannelChangeLogsResult.newInstance(channelManager, response.value)
            }
            is Response.Failure -> {
                throw response.e
            }
        }
        return result
    }

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> ChannelChangeLogsSync::checkValid()")
        // invalid if the token is null or empty and the default timestamp is not positive
        val result = tokenDataSource.token.isNullOrEmpty() &&
            (tokenDataSource.defaultTimestamp ?: -1L) <= 0L
        if (result) {
            // log only if it fails
            Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    /**
     * Synchronized, so concurrent run calls on one instance execute one after another.
     */
    @WorkerThread
    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<ChannelChangeLogsResult>?) {
        retryCount = 0
        Logger.dev(">> ChannelChangeLogsSync::run()")
        changeLifecycle(SyncLifeCycle.RUNNING)
        // When no token or timestamp is available, nothing is fetched and the lifecycle is not
        // moved past RUNNING.
        var tokenOrTs: Either<String, Long> = tokenDataSource.getTokenOrTs() ?: return
        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                val result: ChannelChangeLogsResult
                try {
                    result = fetchChangeLogs(tokenOrTs)
                    val token = result.token
                    // Without a token there is nothing to continue from, so paging stops even if
                    // the server reported more.
                    if (token.isNullOrEmpty()) {
                        Logger.devt(PredefinedTag.CHANNEL_SYNC, "token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                        hasMore = false
                    } else {
                        // token is not null nor empty
                        tokenOrTs = Either.Left(token)
                        hasMore = result.hasMore
                    }
                } catch (ex: Exception) {
                    Logger.dev("channel changelog api error with token: $ex")
                    // Only this code triggers a retry; any other error is wrapped and ends the
                    // run.
                    val isInvalidToken = (ex as? SendbirdException)?.code == 400111
                    if (isInvalidToken) {
                        tokenDataSource.invalidateToken()
                        // If no replacement token or timestamp exists, the original error is
                        // rethrown.
                        val newToken = tokenDataSource.getTokenOrTs() ?: throw ex
                        // retryCount goes to 1 and 2 for retries, and the third invalid token
                        // throws.
                        retryCount++
                        if (retryCount < 3) {
                            tokenOrTs = newToken
                            // Skips onNext because no page was obtained on this pass.
                            continue
                        } else {
                            Logger.dev("exceeded max retry count.")
                            throw ex
                        }
                    } else {
                        throw SendbirdException(ex)
                    }
                }
                runLoopHandler?.onNext(result)
            }
        } finally {
            // hasMore is still true when the loop stopped early or threw, so the sync is marked
            // DISPOSED rather than DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}

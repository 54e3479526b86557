/*
 * Stores chat messages in one SQLCipher-encrypted SQLite table and reads them back as BaseMessage
 * objects. Each row keeps the whole message in serialized_data, plus copies of channel, ids,
 * timestamps, sending status, type, sender, parent and poll so that queries can filter and sort
 * without decoding. toContentValues builds rows and cursorToEntity rebuilds messages. Reads run on
 * reader through SQLiteQueryBuilder chains that start at createStatusQuery and may add
 * appendFilters. Writes run on writer, with multi-row work wrapped in cipherTransaction. upsert is
 * the main write path: it drops any unsent copy with the same request id, inserts the row, falls
 * back to an update that only overwrites older data, and refreshes stored replies.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag.DB
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.SendingStatus.FAILED
import com.sendbird.android.message.SendingStatus.PENDING
import com.sendbird.android.message.SendingStatus.SUCCEEDED
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import kotlin.reflect.KClass
import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * writer and reader are handed to the base provider; in this class writer is used for transactions
 * and VACUUM, and reader for queries built with SQLiteQueryBuilder.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    override val tableName: String = "sendbird_message_table"

    /**
     * Adds list filters to a builder that already has a WHERE condition, which is why every clause
     * starts with " AND ". createStatusQuery always supplies that first sending_status condition.
     */
    private fun MessageListParams.appendFilters(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
        // MessageTypeFilter.ALL adds no condition; any other filter matches the message_type
        // column that toContentValues fills from the message's class.
        if (messageTypeFilter != MessageTypeFilter.ALL) {
            builder.appendWhere(" AND ")
            builder.appendWhere("message_type = ")
            builder.appendWhereEscapeString(messageTypeFilter.value)
        }

        // A null senderUserIds list means no sender filter.
        senderUserIds?.let {
            builder.appendWhere(" AND ")
            builder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${it.toQueryString()}")
        }

        val customTypes = refinedCustomTypes
        // An empty custom type set, or one that contains "*", means every custom type, so no
        // condition is added.
        if (customTypes.isNotEmpty() && "*" !in customTypes) {
            builder.appendWhere(" AND ")
            builder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${customTypes.toList().toQueryString()}")
        }

        // NONE keeps only top-level messages (parent_message_id <= 0). ONLY_REPLY_TO_CHANNEL also
        // keeps replies flagged to the channel. Any other reply type adds no condition, so all
        // replies pass.
        when (replyType) {
            ReplyType.NONE -> {
                builder.appendWhere(" AND ")
                builder.appendWhere("parent_message_id <= 0")
            }
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                builder.appendWhere(" AND ")
                builder.appendWhere("(")
                builder.appendWhere("parent_message_id <= 0")
                builder.appendWhere(" OR ")
                builder.appendWhere("is_reply_to_channel = 1")
                builder.appendWhere(")")
            }
            else -> Unit
        }
        return builder
    }

    /**
     * Starts every message query with a status match; the status value is quoted by
     * appendWhereEscapeString. With a null url the query covers all channels, which the load-all
     * methods rely on.
     */
    private fun createStatusQuery(url: String?, status: SendingStatus) = SQLiteQueryBuilder().apply {
        tables = "sendbird_message_table"
        appendWhere("sending_status = ")
        appendWhereEscapeString(status.value)
        url?.let {
            appendWhere(" AND ")
            appendWhere("channel_url = ")
            appendWhereEscapeString(it)
        }
    }

    /**
     * Channel list queries only ever return SUCCEEDED messages; pending and failed ones come from
     * the separate load methods.
     */
    private fun createChannelQuery(channel: BaseChannel, params: MessageListParams) =
        params.appendFilters(createStatusQuery(channel.url, SUCCEEDED))

    override fun clear() {
        Logger.devt(DB, ">> $TAG::clear()")
        delete("sendbird_message_table", null, null)
    }

    /**
     * Counts by opening a cursor over every row; a null cursor yields 0.
     */
    override fun count(): Int {
        Logger.devt(DB, ">> $TAG::count()")
        return query("sendbird_message_table", null, null, null, null, null)?.use {
            it.count
        } ?: 0
    }

    /**
     * A null sendingStatus counts every row of the channel; otherwise only rows in that status are
     * counted.
     */
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(DB, ">> $TAG::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        val isNullState = sendingStatus == null
        var where = "channel_url = ?"
        var whereArgs: Array<String> = arrayOf(channelUrl)
        if (!isNullState) {
            where += " AND sending_status = ?"
            whereArgs = arrayOf(channelUrl, sendingStatus!!.value)
        }
        return query("sendbird_message_table", null, where, whereArgs, null, null)?.use {
            val count = it.count
            Logger.devt(DB, ">> $TAG::count(). count: $count")
            count
        } ?: 0
    }

    /**
     * Returns (deleted rows, summed serialized_data bytes) for one channel. Bytes are only
     * measured when a status is given, so a null status always reports 0 bytes even when rows are
     * deleted.
     */
    private fun deleteAndMeasure(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(DB, ">> $TAG::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")
        var totalByteSize = 0L
        val isNullState = sendingStatus == null
        var where = "channel_url = ?"
        var whereArgs: Array<String> = arrayOf(channelUrl)
        if (!isNullState) {
            where += " AND sending_status = ?"
            whereArgs = arrayOf(channelUrl, sendingStatus!!.value)

            // Sums the blob sizes before the delete below removes the rows. On an empty cursor
            // moveToFirst leaves it after the last row, so the loop does not run.
            createStatusQuery(channelUrl, sendingStatus).query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    totalByteSize += cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data")).size
                    cursor.moveToNext()
                }
            }
        }
        // The delete uses the same channel and status condition as the measuring query, so both
        // cover the same rows.
        return delete("sendbird_message_table", where, whereArgs) to totalByteSize
    }

    /**
     * Runs the per-channel deletes in one writer transaction and adds up the results. For example,
     * channels deleting 3 and 2 rows with 100 and 40 bytes give (5, 140).
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(DB, ">> $TAG::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")

        return writer.cipherTransaction {
            var totalAffectedRowsCount = 0
            var totalByteSize = 0L
            channelUrls.forEach { channelUrl ->
                val (affectedRowsCount, byteSize) = deleteAndMeasure(channelUrl, sendingStatus)
                totalAffectedRowsCount += affectedRowsCount
                totalByteSize += byteSize
            }
            totalAffectedRowsCount to totalByteSize
        }
    }

    /**
     * Deletes messages created at or before ts; the bound is inclusive.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        val where = "channel_url = ? AND created_at <= ?"
        val whereAssets = arrayOf(channelUrl, ts.toString())
        return delete("sendbird_message_table", where, whereAssets).also {
            Logger.devt(DB, "deleteAllBefore(). affectedRows: $it")
        }
    }

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(DB, ">> $TAG::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        // An empty id list returns 0 without opening a transaction.
        if (messageIds.isEmpty()) return 0

        return writer.cipherTransaction {
            var affectedRowsCount = 0
            messageIds.forEach { messageId ->
                val where = "channel_url = ? AND message_id = ?"
                delete("sendbird_message_table", where, arrayOf(channelUrl, messageId.toString())).also {
                    Logger.devt(DB, "deleteAllByIds(). [$messageId] affectedRows : $it")
                    affectedRowsCount += it
                }
            }
            affectedRowsCount
        }
    }

    /**
     * Returns true when at least one FAILED row of the channel was removed.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(DB, "deleteAllFailedMessages in channel: ${channel.url}")
        val where = "channel_url = ? AND sending_status = ?"
        val whereAssets = arrayOf(channel.url, FAILED.value)
        return delete("sendbird_message_table", where, whereAssets) >= 1
    }

    /**
     * Returns the request ids of only those messages whose failed row was actually deleted;
     * messages not in FAILED status, or without a matching row, are left out.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return writer.cipherTransaction {
            mutableListOf<BaseMessage>().apply {
                messages.forEach { message ->
                    if (deleteFailedMessage(channel, message)) {
                        add(message)
                    }
                }
            }.map { it.requestId }
        }
    }

    /**
     * Turns stale pending messages into failed ones and returns the pending messages that remain,
     * all inside one writer transaction.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(DB, "deleteInvalidAndLoadAllPendingMessages")

        return writer.cipherTransaction {
            loadAllPendingMessages().also { totalMessages ->
                val autoResendTimeThreshold = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND

                totalMessages.forEach { message ->
                    val isWillBeFailureMessage = !message.isAutoResendRegistered || message.createdAt < autoResendTimeThreshold
                    // A pending message fails when it was never registered for auto-resend, or
                    // when it was created before now minus TIME_TO_KEEP_AUTO_RESEND.
                    if (isWillBeFailureMessage) {
                        // The clone is what gets changed and stored; the loaded message object
                        // itself keeps its old fields.
                        BaseMessage.clone(message)?.apply {
                            sendingStatus = FAILED

                            // Unregistered messages get error code 800180. Registered but expired
                            // ones instead have the auto-resend flag cleared, so
                            // loadAutoResendRegisteredMessages no longer returns them.
                            if (!message.isAutoResendRegistered) {
                                _errorCode = 800180
                            } else {
                                isAutoResendRegistered = false
                            }
                        }?.let { updateFailedMessage ->
                            upsert(message.channelUrl, updateFailedMessage)
                        }
                    }
                }
            }
            // Reloaded after the updates, so only messages still PENDING are returned.
            loadAllPendingMessages()
        }
    }

    /**
     * Returns one Boolean per input message, in order, telling whether an unsent row with its
     * request id was deleted.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(DB, ">> $TAG::deleteLocalMessages()")

        return writer.cipherTransaction {
            messages.map {
                deleteUnsentByRequestId(channelUrl, it)
            }
        }
    }

    /**
     * The status check in code and the FAILED condition in the query both apply, so a message
     * passed in any other status never deletes a row.
     */
    private fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(DB, "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}")
        if (message.sendingStatus != FAILED) {
            return false
        }
        val where = "channel_url = ? AND request_id = ? AND sending_status = ?"
        val whereAssets = arrayOf(channel.url, message.requestId, FAILED.value)
        return delete("sendbird_message_table", where, whereAssets) >= 1
    }

    /**
     * Removes the local copy keyed by request id unless it is SUCCEEDED, so a sent message stored
     * under the same request id survives.
     */
    private fun deleteUnsentByRequestId(channelUrl: String, message: BaseMessage): Boolean {
        val where = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        val whereArgs = arrayOf(channelUrl, message.requestId, SUCCEEDED.value)
        return delete("sendbird_message_table", where, whereArgs) >= 1
    }

    /**
     * A negative limit leaves out the LIMIT clause. Rows that cursorToEntity cannot decode are
     * skipped, so the list can be shorter than the limit.
     */
    private fun loadMessagesBy(builder: SQLiteQueryBuilder, order: String?, limit: Int): List<BaseMessage> {
        Logger.devt(DB, "loadMessage(), query builder: $builder, order: $order, limit: $limit")
        val messages = mutableListOf<BaseMessage>()
        builder.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) limit.toString() else null,
        )?.use { cursor ->
            cursor.moveToFirst()
            // Walks the cursor from the first row to past the last; an empty cursor ends the loop
            // at once.
            while (!cursor.isAfterLast) {
                cursorToEntity(cursor)?.let { message ->
                    messages.add(message)
                }
                cursor.moveToNext()
            }
        }
        Logger.devt(DB, "++ total fetched message size=${messages.size}")

        return messages
    }

    /**
     * Looks up one message by channel and server message id; returns null when the cursor is null
     * or has no rows, and otherwise decodes the first row.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(DB, ">> $TAG::getMessage()")
        val where = "channel_url = ? AND message_id = ?"
        val wereAssets = arrayOf(channelUrl, messageId.toString())

        query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            where,
            wereAssets,
            null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            return cursorToEntity(cursor)
        }

        return null
    }

    /**
     * Counts the stored rows whose created_at lies inside the channel's message chunk, both ends
     * included; a channel without a chunk gives 0.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val block = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(DB, ">> $TAG::getChunkMessageCount(${channel.url}). chunk=$block")

        block ?: return 0
        val where = "channel_url = ? AND created_at >= ? AND created_at <= ?"
        val whereAssets = arrayOf(channel.url, block.oldestTs.toString(), block.latestTs.toString())

        query("sendbird_message_table", null, where, whereAssets, null, null)?.use { cursor ->
            val count = cursor.count
            Logger.devt(DB, ">> $TAG::getChunkMessageCount(). count: $count")
            return count
        }

        return 0
    }

    /**
     * Finds stored replies whose parent_message_id is the new parent's id, applies the new parent
     * to each decoded reply, and writes it back through update, so its updated_at guard also
     * applies here.
     */
    private fun updateChildParentMessage(channelUrl: String, newParentMessage: BaseMessage) {
        Logger.devt(DB, "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${newParentMessage.message}")
        val where = "channel_url = ? AND parent_message_id = ?"
        val whereAssets = arrayOf(channelUrl, newParentMessage.messageId.toString())

        query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            where,
            whereAssets,
            null
        )?.use { cursor ->
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                cursorToEntity(cursor)?.apply {
                    applyParentMessage(newParentMessage)
                    update(channelUrl, this)
                }
                cursor.moveToNext()
            }
        }
    }

    /**
     * Each load-all method spans every channel and returns the oldest messages first, with no
     * limit.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(DB, "loadAllFailedMessages")
        val builder = createStatusQuery(null, FAILED)
        return loadMessagesBy(builder, "created_at ASC", -1)
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(DB, "loadAllPendingMessages")
        val builder = createStatusQuery(null, PENDING)
        return loadMessagesBy(builder, "created_at ASC", -1)
    }

    /**
     * Narrows the PENDING query to rows stored with the auto-resend flag set.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(DB, "loadAutoResendRegisteredMessages")
        val builder = createStatusQuery(null, PENDING).apply {
            appendWhere(" AND ")
            appendWhere("auto_resend_registered = 1")
        }
        return loadMessagesBy(builder, "created_at ASC", -1)
    }

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(DB, "loadFailedMessages for channel: ${channel.url}")
        val builder = createStatusQuery(channel.url, FAILED)
        return loadMessagesBy(builder, "created_at ASC", -1)
    }

    /**
     * Builds a window around ts from up to three queries and joins them in ascending created_at
     * order. For example, ts=100, previousResultSize=2, nextResultSize=3 gives up to 2 messages
     * before 100, every message at exactly 100, then up to 3 after 100.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(DB, ">> $TAG::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")
        val messages = mutableListOf<BaseMessage>()
        // Next messages are those strictly newer than ts, the nearest first, capped at
        // nextResultSize.
        if (params.nextResultSize > 0) {
            val builder = createChannelQuery(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at > $ts")

            loadMessagesBy(builder, "created_at ASC", params.nextResultSize).also { nextMessages ->
                Logger.devt(DB, ">> $TAG::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${nextMessages.size}")
                messages.addAll(nextMessages)
            }
        }

        // Because && binds tighter than ||, rows at exactly ts are loaded when inclusive is set or
        // when both directions are asked for. They are put in front of the next messages, with no
        // limit.
        if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) {
            val builder = createChannelQuery(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at = $ts")

            loadMessagesBy(builder, "created_at ASC", -1).also { nextMessages ->
                Logger.devt(DB, ">> $TAG::loadMessages(). equals listSize: ${nextMessages.size}")
                messages.addAll(0, nextMessages)
            }
        }

        // Previous messages are those strictly older than ts, capped at previousResultSize.
        if (params.previousResultSize > 0) {
            val builder = createChannelQuery(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at < $ts")
            // When the channel has a positive message offset timestamp, messages at or before it
            // are excluded from the previous side.
            val messageOffsetTimestamp = channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageOffsetTimestamp } ?: 0L
            if (messageOffsetTimestamp > 0) {
                builder.appendWhere(" AND ")
                builder.appendWhere("created_at > $messageOffsetTimestamp")
            }

            // Reading in DESC order with a limit picks the messages nearest ts; reversing puts
            // them back in ascending order before they are put at the front.
            loadMessagesBy(builder, "created_at DESC", params.previousResultSize).reversed().also { prevMessages ->
                Logger.devt(DB, ">> $TAG::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${prevMessages.size}")
                messages.addAll(0, prevMessages)
            }
        }

        // The combined list is ascending by created_at and is only reversed when params.reverse is
        // set.
        return messages.let {
            Logger.devt(DB, ">> $TAG::loadMessages(). total size: ${it.size}")
            if (params.reverse) it.reversed() else it
        }
    }

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(DB, "loadPendingMessages in channel: ${channel.url}")
        val builder = createStatusQuery(channel.url, PENDING)

        return loadMessagesBy(builder, "created_at ASC", -1)
    }

    /**
     * The updated_at <= condition makes the update a no-op when the stored row is newer than the
     * incoming message. The return value is the affected row count from the base update.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        val cv = toContentValues(message)
        val where = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val whereArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        return super.update("sendbird_message_table", cv, where, whereArgs)
    }

    /**
     * Returns the insert result, or the update's row count when the insert hits a constraint.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(DB, ">> $TAG::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        val contentValues = toContentValues(message)
        return writer.cipherTransaction {
            // Clears any unsent copy with the same request id first. A pending or failed row is
            // therefore replaced by the new state, such as a sent message that now has a message
            // id, and is not kept beside it.
            deleteUnsentByRequestId(channelUrl, message)
            // insertOrThrow raises SQLiteConstraintException when the row already exists, and the
            // code then updates the row instead.
            val result = try {
                insertOrThrow("sendbird_message_table", contentValues)
            } catch (e: SQLiteConstraintException) {
                update(channelUrl, message)
            }
            // Child replies are refreshed only when the write did not return -1 and the message
            // reports child messages.
            if (result != -1L && message.hasChildMessages()) {
                updateChildParentMessage(message.channelUrl, message)
            }
            return@cipherTransaction result
        }
    }

    /**
     * An empty list returns false. Otherwise each message goes through upsert inside an outer
     * transaction and the result is true.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false

        Logger.devt(DB, ">> $TAG::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach {
                upsert(channelUrl, it)
            }
            true
        }
    }

    /**
     * SQLite rebuilds the database file to reclaim space left by deleted rows; SQLite does not
     * allow VACUUM inside an open transaction.
     */
    override fun vacuum() {
        Logger.devt(DB, ">> $TAG::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * Only the serialized_data column is needed to rebuild a message; the other columns exist for
     * filtering.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val tClass: KClass<*> = BaseMessage::class
        when (tClass) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                val channel = BaseChannel.buildFromSerializedData(data)
                if (channel != null) {
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (oldest > 0) {
                        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val isPrevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { it.messageChunk = MessageChunk(oldest, latest, isPrevDone) }
                    }
                    return channel as? BaseMessage
                }
            }
            // tClass is fixed to BaseMessage::class, so this branch is the one the when selects,
            // and the message is rebuilt from the stored bytes.
            UserMessage::class,
            FileMessage::class,
            AdminMessage::class,
            BaseMessage::class -> {
                return BaseMessage.buildFromSerializedData(data) as? BaseMessage
            }
            else -> {
            }
        }
        return null
    }

    /**
     * Turns a message into a row. Every column the where clauses in this class filter on is copied
     * from the message next to the serialized form.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        val cv = ContentValues()

        val tClass: KClass<*> = BaseMessage::class
        when (tClass) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                val channel = content as BaseChannel
                channel.eitherGroupOrFeed { groupChannel ->
                    groupChannel.messageChunk?.let { chunk ->
                        cv.put("synced_range_oldest", chunk.oldestTs)
                        cv.put("synced_range_latest", chunk.latestTs)
                        cv.put("synced_range_prev_done", chunk.prevSyncDone)
                    }
                }
                cv.put("serialized_data", channel.serialize())
                cv.put("channel_type", channel.channelType.value)
            }
            UserMessage::class,
            FileMessage::class,
            AdminMessage::class,
            BaseMessage::class -> {
                cv.put("channel_url", content.channelUrl)
                cv.put("channel_type", content.channelType.value)
                cv.put("message_id", content.messageId)
                cv.put("request_id", content.requestId)
                cv.put("created_at", content.createdAt)
                cv.put("updated_at", content.updatedAt)
                cv.put("sending_status", content.sendingStatus.value)
                cv.put("custom_type", content.customType)
                // A message without a sender is stored with an empty sender_user_id.
                cv.put("sender_user_id", content.sender?.userId ?: "")
                // message_type holds the same values that appendFilters compares against; message
                // classes other than these three get an empty string and only match the ALL
                // filter.
                val messageType = when (content) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is FileMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                }
                cv.put("message_type", messageType)
                cv.put("parent_message_id", content.parentMessageId)
                cv.put("is_reply_to_channel", content.isReplyToChannel)
                // Only user messages carry a poll; all other rows, and user messages without a
                // poll, store 0.
                if (content is UserMessage) {
                    cv.put("poll_id", content.poll?.id ?: 0L)
                } else {
                    cv.put("poll_id", 0)
                }
                cv.put("serialized_data", content.serialize())
                // Stored as its own column so loadAutoResendRegisteredMessages can select on
                // auto_resend_registered = 1.
                cv.put("auto_resend_registered", content.isAutoResendRegistered)
            }
            else -> {
            }
        }
        return cv
    }

    /**
     * Applies every poll in one writer transaction; a message is rewritten only when it exists, is
     * a UserMessage and applyPoll reports a change.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                get(channelUrl, poll.messageId)?.let { message ->
                    (message as? UserMessage)?.let { userMessage ->
                        if (userMessage.applyPoll(poll)) {
                            upsert(channelUrl, userMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the poll's message and applies the update event in one writer transaction. The message
     * is upserted whenever it is a UserMessage, even when it has no poll.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            get(channelUrl, pollUpdateEvent.messageId)?.let { message ->
                (message as? UserMessage)?.let { userMessage ->
                    userMessage.poll?.applyPollUpdateEvent(pollUpdateEvent)
                    upsert(channelUrl, userMessage)
                }
            }
        }
    }

    /**
     * Same flow as the update event, but with a vote event; upsert's updated_at guard still
     * applies if the row already exists.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            get(channelUrl, pollVoteEvent.messageId)?.let { message ->
                (message as? UserMessage)?.let { userMessage ->
                    userMessage.poll?.applyPollVoteEvent(pollVoteEvent)
                    upsert(channelUrl, userMessage)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SqlcipherMessageDaoImpl"
    }
}

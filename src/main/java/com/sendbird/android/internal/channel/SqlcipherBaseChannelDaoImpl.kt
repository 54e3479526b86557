/*
 * Stores and loads non-open channels in an SQLCipher table, keeping each channel as a serialized
 * blob plus its URL, type and synced message range. Writes go through writer and reads through
 * reader, both handed to the SqlcipherContentProvider base. deleteAll and upsertAll wrap their
 * per-row calls in one cipherTransaction on writer, and fetchAll runs in one on reader.
 * toContentValues flattens a channel and its MessageChunk into columns, and cursorToEntity
 * rebuilds the channel from serialized_data and reattaches the chunk.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.sync.MessageChunk
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage

import kotlin.reflect.KClass

import net.zetetic.database.sqlcipher.SQLiteDatabase

internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {
    override val tableName: String = "sendbird_channel_table"

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        // use closes the cursor after reading the row count, and a null cursor counts as 0.
        return query("sendbird_channel_table", null, null, null, null, null)?.use(Cursor::getCount) ?: 0
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        // The URL is passed as a selection argument rather than concatenated into the where
        // clause.
        return delete("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        // An empty list returns 0 without opening a transaction.
        if (channelUrls.isEmpty()) return 0

        var deletedCount = 0
        // Each per-URL delete adds its result to deletedCount, and the block's last value, that
        // sum, is what this method returns.
        return writer.cipherTransaction {
            for (channelUrl in channelUrls) {
                val count = delete(channelUrl)
                deletedCount += count
            }
            deletedCount
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val list = mutableListOf<BaseChannel>()

        return reader.cipherTransaction {
            // We only use SERIALIZE column
            val cursor = query(
                "sendbird_channel_table",
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                null,
                null,
                null
            )

            // Elvis binds tighter than ==, so this reads as (count ?: 0) == 0: a null cursor and
            // an empty table both end the transaction with an empty list.
            if (cursor?.count ?: 0 == 0) {
                cursor?.close()
                return@cipherTransaction emptyList()
            }

            // Walks every row from first to last; rows for which cursorToEntity returns null are
            // skipped instead of ending the fetch.
            cursor?.use {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    this@SqlcipherBaseChannelDaoImpl.cursorToEntity(it)?.let { entity -> list.add(entity) }
                    it.moveToNext()
                }
            }
            list
        }
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        val selectionArgs = arrayOf(channelUrl)
        val whereClause = "channel_url = ?"
        // We only use SERIALIZE column
        val cursor =
            query(
                "sendbird_channel_table",
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                whereClause,
                selectionArgs,
                null
            )

        cursor?.use {
            // Only the first matching row is read; with no match, or a null cursor, the result is
            // null.
            return if (it.moveToFirst()) cursorToEntity(it)
            else null
        }
        return null
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")

        // Open channels are never written: both update and upsert return 0L for them without
        // touching the table.
        return if (channel is OpenChannel) 0L
        else update("sendbird_channel_table", toContentValues(channel), "channel_url = ?", arrayOf(channel.url))
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")

        return if (channel is OpenChannel) 0L
        else upsert("sendbird_channel_table", toContentValues(channel))
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false before logging or opening a transaction; otherwise the
        // result is true whatever each single upsert returned.
        if (channels.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")

        return writer.cipherTransaction {
            // Each channel goes through upsert(channel), which again returns 0L for open channels,
            // all inside one writer transaction.
            channels.toList().onEach { upsert(it) }
            true
        }
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        // entityClass is fixed to BaseChannel::class, so the when takes its first branch and the
        // row is rebuilt as a channel.
        val entityClass: KClass<*> = BaseChannel::class
        return when (entityClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // If buildFromSerializedData returns null, the also block is skipped and the
                // method returns null.
                BaseChannel.buildFromSerializedData(serializedData)?.also { channel ->
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    // The synced range is only restored when one was stored
                    if (oldest > 0) {
                        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        // The flag is read as an integer and only exactly 1 counts as true, so a
                        // row with oldest 100, latest 500 and flag 1 becomes MessageChunk(100,
                        // 500, true).
                        val isPrevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        // The range is set through eitherGroupOrFeed, the same helper
                        // toContentValues uses to read it, so these columns round-trip.
                        channel.eitherGroupOrFeed { it.messageChunk = MessageChunk(oldest, latest, isPrevDone) }
                    }
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(serializedData) as? BaseChannel
            }
            else -> {
                null
            }
        }
    }

    override fun toContentValues(content: BaseChannel): ContentValues {
        val contentValues = ContentValues()
        val entityClass: KClass<*> = BaseChannel::class
        when (entityClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                content.eitherGroupOrFeed {
                    // The three synced_range columns are only put when the channel has a
                    // messageChunk; otherwise the values carry just URL, blob and type.
                    it.messageChunk?.let { chunk ->
                        contentValues.put("synced_range_oldest", chunk.oldestTs)
                        contentValues.put("synced_range_latest", chunk.latestTs)
                        // prevSyncDone is put as a Boolean, which cursorToEntity reads back with
                        // getInt and compares to 1.
                        contentValues.put("synced_range_prev_done", chunk.prevSyncDone)
                    }
                }
                contentValues.put("channel_url", content.url)
                // serialized_data holds the whole channel and is the column cursorToEntity
                // rebuilds the object from.
                contentValues.put("serialized_data", content.serialize())
                contentValues.put("channel_type", content.channelType.value)
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                val message = content as BaseMessage
                contentValues.put("channel_url", message.channelUrl)
                contentValues.put("channel_type", message.channelType.value)
                contentValues.put("message_id", message.messageId)
                contentValues.put("request_id", message.requestId)
                contentValues.put("created_at", message.createdAt)
                contentValues.put("updated_at", message.updatedAt)
                contentValues.put("sending_status", message.sendingStatus.value)
                contentValues.put("custom_type", message.customType)
                contentValues.put("sender_user_id", message.sender?.userId ?: "")
                contentValues.put(
                    "message_type", when (message) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is FileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                contentValues.put("parent_message_id", message.parentMessageId)
                contentValues.put("is_reply_to_channel", message.isReplyToChannel)
                if (message is UserMessage) contentValues.put("poll_id", message.poll?.id ?: 0L)
                else contentValues.put("poll_id", 0)
                contentValues.put("serialized_data", message.serialize())
                contentValues.put("auto_resend_registered", message.isAutoResendRegistered)
            }
        }
        return contentValues
    }

    override fun clear() {
        // A null where clause and null arguments remove every row in the table.
        delete("sendbird_channel_table", null, null)
    }
}

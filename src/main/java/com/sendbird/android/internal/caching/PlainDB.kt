/*
 * Keeps one unencrypted SQLite cache open through PlainDatabaseHelper and exposes channel and
 * message DAOs bound to it. open() builds the helper and forces the database open so the schema
 * callbacks run. It then creates both DAOs and marks the instance opened, while close() closes the
 * helper and clears the flag. The DBInitHandler is told onStarted first and onCompleted last, even
 * when the database is already open.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.SQLException
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl

internal open class PlainDB : DB {
    private var databaseHelper: PlainDatabaseHelper? = null
    override var channelDao: BaseChannelDao? = null
        internal set
    override var messageDao: MessageDao? = null
        internal set
    override var isOpened: Boolean = false
        internal set

    /**
     * Does nothing until open() has succeeded; after that it empties the channel cache before the
     * message cache.
     */
    override fun clearAll() {

        if (isOpened) {
            channelDao?.clear()
            messageDao?.clear()
        }
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        databaseHelper?.close()

        isOpened = false
    }

    @Synchronized
    @Throws(SQLException::class)
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: " + isOpened)

        handler.onStarted()

        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // The helper stays in a local until both DAOs exist, so databaseHelper and isOpened are
        // set only if opening did not throw.
        val helper = createDatabaseHelper(context, handler)

        val wDb = helper.writableDatabase
        val rDb = helper.readableDatabase

        // Initialize DAO objects
        channelDao = BaseChannelDaoImpl(wDb, rDb)
        messageDao = MessageDaoImpl(wDb, rDb)

        databaseHelper = helper
        isOpened = true
        handler.onCompleted()
        return this
    }

    open fun createDatabaseHelper(context: Context, handler: DBInitHandler): PlainDatabaseHelper {
        return PlainDatabaseHelper(context, handler)
    }
}

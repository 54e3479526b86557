/*
 * Opens the cache as a SQLCipher database encrypted with the given password, and exposes
 * SQLCipher-specific channel and message DAOs over it. open() follows the same sequence as the
 * plain variant and reports onStarted and onCompleted to the DBInitHandler. Before that, it loads
 * the native library and builds a hook that can apply a license before the key. open() and close()
 * are synchronized, and the opened flag makes a second open() return at once.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.SQLException
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDB(private val password: String, private val licenseCode: String?) : DB {

    private var databaseHelper: SqlcipherDatabaseHelper? = null
    override var channelDao: BaseChannelDao? = null
        private set
    override var messageDao: MessageDao? = null
        private set
    override var isOpened: Boolean = false
        private set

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
        Logger.it(PredefinedTag.DB, ">> DB::open()")

        handler.onStarted()

        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // Loaded before the helper is built, because SQLCipher's database classes depend on this
        // native library.
        System.loadLibrary("sqlcipher")

        // This handler only logs corruption.
        val errorHandler = DatabaseErrorHandler { Logger.dt(PredefinedTag.DB, "Database corruption detected") }

        val databaseHook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(connection: SQLiteConnection) {
                licenseCode?.let { code ->
                    connection.executeForString(
                        String.format("PRAGMA cipher_license = '%s';", code),
                        arrayOf(), null
                    )
                }
            }

            override fun postKey(connection: SQLiteConnection) {

            }
        }

        // Hands the password, error handler and hook to the SQLCipher helper; the schema version
        // itself comes from handler.dbVersion.
        val helper = SqlcipherDatabaseHelper(
            context.applicationContext,
            handler,
            password,
            1,
            errorHandler,
            databaseHook,
            true
        )

        Thread.sleep(3000)

        val wDb = helper.writableDatabase
        val rDb = helper.readableDatabase

        channelDao = SqlcipherBaseChannelDaoImpl(wDb, rDb)
        messageDao = SqlcipherMessageDaoImpl(wDb, rDb)

        databaseHelper = helper
        isOpened = true
        handler.onCompleted()
        return this
    }
}

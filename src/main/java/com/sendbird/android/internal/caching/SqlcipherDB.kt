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

    /**
     * Set to true only after both DAOs are built, so an exception during open leaves it false and
     * a later call retries the whole sequence.
     */
    override var isOpened: Boolean = false
        private set

    private var helper: SqlcipherDatabaseHelper? = null

    override var channelDao: BaseChannelDao? = null
        private set

    override var messageDao: MessageDao? = null
        private set

    /**
     * Open SQLite database.
     */
    @Synchronized
    @Throws(SQLException::class)
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open()")
        handler.onStarted()
        // A repeated open returns the same instance, but the handler still receives onStarted
        // followed by onCompleted.
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // Loads the native sqlcipher library before the helper makes any connection.
        System.loadLibrary("sqlcipher")
        // On corruption this handler only logs and takes no other action.
        val errorHandler = DatabaseErrorHandler {
            Logger.dt(PredefinedTag.DB, "Database corruption detected")
        }

        val hook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(connection: SQLiteConnection) {
                if (licenseCode != null) {
                    val statement =
                        String.format("PRAGMA cipher_license = '%s';", licenseCode)
                    connection.executeForString(statement, arrayOf(), null)
                }
            }

            override fun postKey(connection: SQLiteConnection) {}
        }

        val helper = SqlcipherDatabaseHelper(
            context.applicationContext,
            handler,
            password,
            1,
            errorHandler,
            hook,
            true
        )
        Thread.sleep(3000)
        val writableDatabase = helper.writableDatabase
        val readableDatabase = helper.readableDatabase
        this.channelDao = SqlcipherBaseChannelDaoImpl(writableDatabase, readableDatabase)
        this.messageDao = SqlcipherMessageDaoImpl(writableDatabase, readableDatabase)
        this.helper = helper
        this.isOpened = true
        handler.onCompleted()
        return this
    }

    /**
     * Close SQLite database.
     */
    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        // The safe call makes close a no-op for the helper when open never completed, yet isOpened
        // is still reset.
        this.helper?.close()
        this.isOpened = false
    }

    /**
     * Does nothing unless the database is open, and clears channel rows before message rows.
     */
    override fun clearAll() {
        if (!isOpened) return
        channelDao?.clear()
        messageDao?.clear()
    }

}

/*
 * Opens the encrypted local cache database through SQLCipher's open helper, whose lifecycle
 * callbacks drive the schema. On a fresh file, onCreate builds the channel and message tables.
 * When the stored version is older, onUpgrade either rebuilds both tables or migrates them in
 * place, depending on that version. Each callback logs and then notifies the DBInitHandler, which
 * also supplies the database name and target version.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/**
 * The helper is built from the application context rather than the caller's context, and the null
 * argument leaves the default cursor factory in place.
 */
internal class SqlcipherDatabaseHelper(
    context: Context,
    val handler: DBInitHandler,
    password: String,
    minimumSupportedVersion: Int,
    errorHandler: DatabaseErrorHandler?,
    databaseHook: SQLiteDatabaseHook?,
    enableWriteAheadLogging: Boolean,
) : SQLiteOpenHelper(
    context.applicationContext,
    handler.dbName,
    password,
    null,
    handler.dbVersion,
    minimumSupportedVersion,
    errorHandler,
    databaseHook,
    enableWriteAheadLogging,
) {
    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")

        // The handler is notified before either table is created.
        handler.onCreate()

        // IF NOT EXISTS makes this a no-op when the table is already there. The same definition is
        // repeated in clearAndRecreateDataBase, so a column change here must be made there too.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS sendbird_channel_table (
                channel_url TEXT PRIMARY KEY, 
                created_at INTEGER, 
                channel_type TEXT,
                has_last_message INTEGER DEFAULT 0, 
                is_frozen INTEGER DEFAULT 0,
                is_super INTEGER DEFAULT 0, 
                is_broadcast INTEGER DEFAULT 0, 
                is_exclusive INTEGER DEFAULT 0, 
                is_public INTEGER DEFAULT 0, 
                custom_type TEXT,
                member_count INTEGER, 
                member_state TEXT,
                channel_name TEXT, 
                last_message_ts INTEGER, 
                synced_range_oldest INTEGER, 
                synced_range_latest INTEGER, 
                synced_range_prev_done INTEGER DEFAULT 0,
                serialized_data BLOB
            )
            """
                .trimIndent()
        )

        // Rows are keyed by channel_url, message_id and request_id together, so two rows may share
        // a message_id when their request_id differs.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS sendbird_message_table (
                channel_url TEXT, 
                channel_type TEXT,
                message_id INTEGER, 
                request_id INTEGER, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER DEFAULT 0, 
                sending_status TEXT DEFAULT 'none',
                custom_type TEXT, 
                sender_user_id TEXT,
                message_type TEXT, 
                notification_message_status TEXT DEFAULT 'NONE',
                parent_message_id INTEGER DEFAULT 0, 
                is_reply_to_channel INTEGER DEFAULT 0, 
                poll_id INTEGER DEFAULT 0, 
                serialized_data BLOB, 
                auto_resend_registered INTEGER DEFAULT 0,
                PRIMARY KEY(channel_url, message_id, request_id)
            )
            """
                .trimIndent()
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")

        handler.onUpgrade(oldVersion, newVersion)

        // For example, a stored version of 4004 lands here and both tables are rebuilt with the
        // current schema. The return then skips the 4006 step, whose ALTER would otherwise fail
        // because the rebuilt table already has notification_message_status.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
            return
        }

        // For example, a stored version of 4005 skips the rebuild and gets only this migration. A
        // stored version of 4006 or higher changes nothing here.
        if (oldVersion < 4006) {
            addMessageStatus(db)
            deleteAllFeedNotifications(db)
        }
    }

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")

        // This runs on the connection after the base configuration, so write-ahead logging is off
        // whatever value the constructor's enableWriteAheadLogging flag carried.
        db.disableWriteAheadLogging()
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")

        // This runs after any creation or migration has finished, so the handler sees the final
        // schema.
        handler.onOpened()
    }

    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        // channel table
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS sendbird_channel_table (
                channel_url TEXT PRIMARY KEY, 
                created_at INTEGER, 
                channel_type TEXT,
                has_last_message INTEGER DEFAULT 0, 
                is_frozen INTEGER DEFAULT 0,
                is_super INTEGER DEFAULT 0, 
                is_broadcast INTEGER DEFAULT 0, 
                is_exclusive INTEGER DEFAULT 0, 
                is_public INTEGER DEFAULT 0, 
                custom_type TEXT,
                member_count INTEGER, 
                member_state TEXT,
                channel_name TEXT, 
                last_message_ts INTEGER, 
                synced_range_oldest INTEGER, 
                synced_range_latest INTEGER, 
                synced_range_prev_done INTEGER DEFAULT 0,
                serialized_data BLOB
            )
            """
                .trimIndent()
        )

        // message table
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS sendbird_message_table (
                channel_url TEXT, 
                channel_type TEXT,
                message_id INTEGER, 
                request_id INTEGER, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER DEFAULT 0, 
                sending_status TEXT DEFAULT 'none',
                custom_type TEXT, 
                sender_user_id TEXT,
                message_type TEXT, 
                notification_message_status TEXT DEFAULT 'NONE',
                parent_message_id INTEGER DEFAULT 0, 
                is_reply_to_channel INTEGER DEFAULT 0, 
                poll_id INTEGER DEFAULT 0, 
                serialized_data BLOB, 
                auto_resend_registered INTEGER DEFAULT 0,
                PRIMARY KEY(channel_url, message_id, request_id)
            )
            """
                .trimIndent()
        )

        // Channel sync data kept in preferences is cleared as well, so it resets together with the
        // dropped tables.
        LocalCachePrefs.removeChannelSyncData()
    }


    private fun addMessageStatus(db: SQLiteDatabase) {
        // Existing rows take the default 'NONE', which matches the column as declared in onCreate.
        db.execSQL(
            "ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'"
        )
    }

    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        // This removes every cached message whose channel_type equals the FEED value. The value is
        // written into the WHERE text itself, so no selection arguments are passed.
        db.delete(
            "sendbird_message_table",
            "channel_type = '${ChannelType.FEED.value}'",
            null
        )
    }
}

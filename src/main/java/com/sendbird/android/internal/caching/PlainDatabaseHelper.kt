/*
 * Creates and migrates the on-device SQLite cache of channels and messages, where each row keeps
 * queryable columns next to a serialized_data blob. Android's SQLiteOpenHelper calls onConfigure
 * first. It then calls onCreate for a new file, or onUpgrade when handler.dbVersion is above the
 * stored version, and finally onOpen. Each of these steps reports to the DBInitHandler, which also
 * supplies the file name and version. Both table definitions are written out in onCreate and again
 * in clearAndRecreateDataBase, so a schema change must be made in both places to keep fresh
 * installs and rebuilt caches identical.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs

/**
 * Passes the application context to the helper rather than the caller's context, and passes null
 * to select the default cursor factory.
 */
internal class PlainDatabaseHelper(context: Context, val handler: DBInitHandler) :
    SQLiteOpenHelper(context.applicationContext, handler.dbName, null, handler.dbVersion) {

    /**
     * Runs only when the database file has no schema version yet, and the handler is told before
     * the tables are created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        handler.onCreate()

        // channel_url is the primary key, so there is one row per channel; flag columns default to
        // 0 when an insert omits them.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (" +
                    "channel_url TEXT PRIMARY KEY, " +
                    "created_at INTEGER, " +
                    "channel_type TEXT, " +
                    "has_last_message INTEGER DEFAULT 0, " +
                    "is_frozen INTEGER DEFAULT 0, " +
                    "is_super INTEGER DEFAULT 0, " +
                    "is_broadcast INTEGER DEFAULT 0, " +
                    "is_exclusive INTEGER DEFAULT 0, " +
                    "is_public INTEGER DEFAULT 0, " +
                    "custom_type TEXT, " +
                    "member_count INTEGER, " +
                    "member_state TEXT, " +
                    "channel_name TEXT, " +
                    "last_message_ts INTEGER, " +
                    "synced_range_oldest INTEGER, " +
                    "synced_range_latest INTEGER, " +
                    "synced_range_prev_done INTEGER DEFAULT 0, " +
                    "serialized_data BLOB" +
                    ")"
        )

        // The composite key (channel_url, message_id, request_id) means two rows in one channel
        // that share a message_id, for example 0, are still distinct when their request_id
        // differs.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (" +
                    "channel_url TEXT, " +
                    "channel_type TEXT, " +
                    "message_id INTEGER, " +
                    "request_id INTEGER, " +
                    "created_at INTEGER NOT NULL, " +
                    "updated_at INTEGER DEFAULT 0, " +
                    "sending_status TEXT DEFAULT 'none', " +
                    "custom_type TEXT, " +
                    "sender_user_id TEXT, " +
                    "message_type TEXT, " +
                    "notification_message_status TEXT DEFAULT 'NONE', " +
                    "parent_message_id INTEGER DEFAULT 0, " +
                    "is_reply_to_channel INTEGER DEFAULT 0, " +
                    "poll_id INTEGER DEFAULT 0, " +
                    "serialized_data BLOB, " +
                    "auto_resend_registered INTEGER DEFAULT 0, " +
                    "PRIMARY KEY (" +
                    "channel_url, " +
                    "message_id, " +
                    "request_id)" +
                    ")"
        )
    }

    /**
     * newVersion is only logged and forwarded to the handler; branching depends on oldVersion
     * alone.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        handler.onUpgrade(oldVersion, newVersion)
        // Worked cases: oldVersion 4004 drops and rebuilds both tables; 4005 keeps existing rows,
        // adds the column and deletes feed messages; 4006 or higher changes nothing.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
        } else {
            if (oldVersion < 4006) {
                // ALTER TABLE ADD fails if the column already exists, so this step must run only
                // for versions whose table was created without notification_message_status.
                addMessageStatus(db)
                deleteAllFeedNotifications(db)
            }
        }
    }

    /**
     * Runs before onCreate, onUpgrade and onOpen. Turning off write-ahead logging here means the
     * database uses SQLite's rollback journal for every connection this helper opens.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        db.disableWriteAheadLogging()
    }

    /**
     * Called after any create or upgrade has finished, so handler.onOpened is the last handler
     * callback of the open sequence.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    /**
     * Each DROP uses IF EXISTS, so the rebuild also works when a table is already missing, and
     * every cached row is discarded.
     */
    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        // channelTable
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (" +
                    "channel_url TEXT PRIMARY KEY, " +
                    "created_at INTEGER, " +
                    "channel_type TEXT, " +
                    "has_last_message INTEGER DEFAULT 0, " +
                    "is_frozen INTEGER DEFAULT 0, " +
                    "is_super INTEGER DEFAULT 0, " +
                    "is_broadcast INTEGER DEFAULT 0, " +
                    "is_exclusive INTEGER DEFAULT 0, " +
                    "is_public INTEGER DEFAULT 0, " +
                    "custom_type TEXT, " +
                    "member_count INTEGER, " +
                    "member_state TEXT, " +
                    "channel_name TEXT, " +
                    "last_message_ts INTEGER, " +
                    "synced_range_oldest INTEGER, " +
                    "synced_range_latest INTEGER, " +
                    "synced_range_prev_done INTEGER DEFAULT 0, " +
                    "serialized_data BLOB" +
                    ")"
        )

        // messageTable
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (" +
                    "channel_url TEXT, " +
                    "channel_type TEXT, " +
                    "message_id INTEGER, " +
                    "request_id INTEGER, " +
                    "created_at INTEGER NOT NULL, " +
                    "updated_at INTEGER DEFAULT 0, " +
                    "sending_status TEXT DEFAULT 'none', " +
                    "custom_type TEXT, " +
                    "sender_user_id TEXT, " +
                    "message_type TEXT, " +
                    "notification_message_status TEXT DEFAULT 'NONE', " +
                    "parent_message_id INTEGER DEFAULT 0, " +
                    "is_reply_to_channel INTEGER DEFAULT 0, " +
                    "poll_id INTEGER DEFAULT 0, " +
                    "serialized_data BLOB, " +
                    "auto_resend_registered INTEGER DEFAULT 0, " +
                    "PRIMARY KEY (" +
                    "channel_url, " +
                    "message_id, " +
                    "request_id)" +
                    ")"
        )

        // Also clears channel sync data kept in LocalCachePrefs, outside the database, so that it
        // is reset together with the dropped tables.
        LocalCachePrefs.removeChannelSyncData()
    }

    private fun addMessageStatus(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'")
    }

    /**
     * Removes every message row whose channel_type equals ChannelType.FEED.value. The value is
     * inlined into the WHERE text, which is why whereArgs is null.
     */
    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        db.delete(
            "sendbird_message_table",
            "channel_type" + " = '" + ChannelType.FEED.value + "'",
            null
        )
    }
}

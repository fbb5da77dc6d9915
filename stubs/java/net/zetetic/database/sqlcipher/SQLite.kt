// Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): the classes of
// net.zetetic.database.sqlcipher that the project calls, handing on to android.database.sqlite.
// No encryption: the password is not used and no key hook runs.
package net.zetetic.database.sqlcipher

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.CancellationSignal
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.SQLException
import android.database.sqlite.SQLiteDatabase as PlainDatabase

open class SQLiteException(message: String? = null, cause: Throwable? = null) : SQLException(message, cause)

class SQLiteConstraintException(message: String? = null, cause: Throwable? = null) : SQLiteException(message, cause)

class SQLiteDatabase(val database: PlainDatabase) {
    fun execSQL(sql: String) = database.execSQL(sql)
    fun execSQL(sql: String, bindArgs: Array<Any?>) = database.execSQL(sql, bindArgs)
    fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor = database.rawQuery(sql, selectionArgs)
    fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Long =
        database.insert(table, nullColumnHack, values)

    /**
     * Only constraint failures are turned into this package's exception; any other error, here and
     * in every other call, comes out as Android's android.database.sqlite exception, where the
     * library throws its own net.zetetic types.
     */
    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues?): Long = try {
        database.insertOrThrow(table, nullColumnHack, values)
    } catch (e: android.database.sqlite.SQLiteConstraintException) {
        throw SQLiteConstraintException(e.message, e)
    }

    fun insertWithOnConflict(table: String, nullColumnHack: String?, values: ContentValues?, conflictAlgorithm: Int): Long =
        database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm)

    fun updateWithOnConflict(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?, conflictAlgorithm: Int): Int =
        database.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm)

    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int =
        database.update(table, values, whereClause, whereArgs)

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int =
        database.delete(table, whereClause, whereArgs)

    @JvmOverloads
    fun query(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
              groupBy: String?, having: String?, orderBy: String?, limit: String? = null): Cursor =
        database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

    fun beginTransaction() = database.beginTransaction()
    fun setTransactionSuccessful() = database.setTransactionSuccessful()
    fun endTransaction() = database.endTransaction()
    fun inTransaction(): Boolean = database.inTransaction()
    fun disableWriteAheadLogging() = database.disableWriteAheadLogging()
    val isOpen: Boolean get() = database.isOpen

    companion object {
        const val CONFLICT_REPLACE = PlainDatabase.CONFLICT_REPLACE
        const val CONFLICT_IGNORE = PlainDatabase.CONFLICT_IGNORE
    }
}

class SQLiteConnection(private val database: PlainDatabase) {
    /**
     * Every argument is bound as its toString text, with null kept as null; the library binds
     * numbers and blobs by their own types.
     */
    fun executeForString(sql: String, bindArgs: Array<Any?>, cancellationSignal: CancellationSignal?): String? =
        database.rawQuery(sql, bindArgs.map { it?.toString() }.toTypedArray(), cancellationSignal).use {
            if (it.moveToFirst()) it.getString(0) else null
        }
}

interface SQLiteDatabaseHook {
    fun preKey(connection: SQLiteConnection)
    fun postKey(connection: SQLiteConnection)
}

/**
 * minimumSupportedVersion is not used, so a database older than it goes through onUpgrade;
 * SQLCipher's helper deletes such a database and calls onCreate instead.
 */
abstract class SQLiteOpenHelper(
    context: Context,
    name: String?,
    @Suppress("UNUSED_PARAMETER") password: String?,
    factory: PlainDatabase.CursorFactory?,
    version: Int,
    @Suppress("UNUSED_PARAMETER") minimumSupportedVersion: Int,
    errorHandler: DatabaseErrorHandler?,
    @Suppress("UNUSED_PARAMETER") databaseHook: SQLiteDatabaseHook?,
    enableWriteAheadLogging: Boolean,
) {
    private var wrapper: SQLiteDatabase? = null
    private fun wrap(db: PlainDatabase): SQLiteDatabase =
        wrapper?.takeIf { it.database === db } ?: SQLiteDatabase(db).also { wrapper = it }

    private val helper = object : android.database.sqlite.SQLiteOpenHelper(
        context, name, factory, version,
        errorHandler?.let { handler -> android.database.DatabaseErrorHandler { handler.onCorruption(it) } }
    ) {
        override fun onConfigure(db: PlainDatabase) = this@SQLiteOpenHelper.onConfigure(wrap(db))
        override fun onCreate(db: PlainDatabase) = this@SQLiteOpenHelper.onCreate(wrap(db))
        override fun onUpgrade(db: PlainDatabase, oldVersion: Int, newVersion: Int) =
            this@SQLiteOpenHelper.onUpgrade(wrap(db), oldVersion, newVersion)
        override fun onOpen(db: PlainDatabase) = this@SQLiteOpenHelper.onOpen(wrap(db))
    }.apply { setWriteAheadLoggingEnabled(enableWriteAheadLogging) }

    val writableDatabase: SQLiteDatabase get() = wrap(helper.writableDatabase)
    val readableDatabase: SQLiteDatabase get() = wrap(helper.readableDatabase)

    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    open fun onConfigure(db: SQLiteDatabase) {}
    open fun onOpen(db: SQLiteDatabase) {}
    open fun close() = helper.close()
}

class SQLiteQueryBuilder {
    private val builder = android.database.sqlite.SQLiteQueryBuilder()
    var tables: String?
        get() = builder.tables
        set(value) = builder.setTables(value)

    fun appendWhere(inWhere: CharSequence) = builder.appendWhere(inWhere)
    fun appendWhereEscapeString(inWhere: String) = builder.appendWhereEscapeString(inWhere)

    @JvmOverloads
    fun query(db: SQLiteDatabase, projectionIn: Array<String>?, selection: String?, selectionArgs: Array<String>?,
              groupBy: String?, having: String?, sortOrder: String?, limit: String? = null): Cursor =
        builder.query(db.database, projectionIn, selection, selectionArgs, groupBy, having, sortOrder, limit)
}

package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Abstract base class that provides common database operations and utilities
 * for all Sqlcipher content providers.
 *
 * This class centralizes database access patterns and provides utility methods
 * for query building and data manipulation.
 */
@Suppress("unused")
internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase,
) {
    /**
     * Returns the database table name for this provider.
     *
     * Concrete implementations must define this to specify target table.
     */
    abstract val tableName: String

    /**
     * Converts a cursor row to an entity instance.
     *
     * Concrete implementations must define this for deserialization.
     */
    abstract fun cursorToEntity(cursor: Cursor): T?

    /**
     * Converts a entity to ContentValues for database storage.
     *
     * Concrete implementations must define this for serialization.
     */
    abstract fun toContentValues(content: T): ContentValues

    /**
     * Executes a DELETE query with the specified parameters.
     */
    fun delete(tableName: String, selection: String?, selectionArgs: Array<String>?): Int {
        // Passing a null selection deletes every row in the table.
        return writer.delete(tableName, selection, selectionArgs)
    }

    /**
     * Executes an INSERT query with the specified parameters.
     */
    fun insert(tableName: String, values: ContentValues?): Long {
        // Returns -1 on failure instead of throwing, unlike insertOrThrow.
        return writer.insert(tableName, null, values)
    }

    /**
     * Executes an INSERT query with the specified parameters and throws an exception if it fails.
     */
    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    /**
     * Executes an UPSERT query with the specified parameters,
     * which replaces any existing row with the same primary key.
     */
    fun upsert(tableName: String, values: ContentValues): Long {
        // REPLACE deletes the conflicting row and inserts a new one, so columns not in values fall
        // back to their defaults.
        return writer.insertWithOnConflict(
            tableName, null, values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Executes an UPDATE query with the specified parameters,
     * which updates rows based on selection criteria and ignores
     * the change if a conflict occurs.
     */
    fun update(tableName: String, values: ContentValues, selection: String?, selectionArgs: Array<String>?): Int {
        // With IGNORE, a row whose change would break a constraint is left as it was and not
        // counted in the returned total.
        return writer.updateWithOnConflict(
            tableName, values, selection,
            selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    /**
     * Executes a SELECT query.
     */
    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        // All reads go through the reader connection and all writes through writer.
        return reader.query(
            tableName,
            columns, selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
    }

    /**
     * Executes a SELECT query.
     */
    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: String?,
    ): Cursor {
        return reader.query(
            tableName,
            columns, selection,
            selectionArgs,
            null,
            null,
            sortOrder,
            limit
        )
    }

    /**
     * Executes a SELECT query with the specified parameters.
     */
    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            groupBy,
            having,
            orderBy,
            limit
        )
    }

    /**
     * The connectors carry their own surrounding spaces, so clauses can be concatenated directly.
     */
    companion object {
        const val _AND_: String = " AND "
        const val _OR_: String = " OR "
        const val _IN_: String = " IN "

        const val ASC: String = "ASC"
        const val DESC: String = "DESC"

        /**
         * Converts a list of values to a formatted query string.
         *
         * This utility method is commonly used when constructing complex queries
         * with IN clauses or when we need to represent a list of values in SQL format.
         */
        @JvmStatic
        fun toQueryString(args: List<*>): String {
            // Every value is quoted as a string literal with single quotes doubled, e.g. [1,
            // "a'b"] gives ('1','a''b'); an empty list gives ().
            return args.joinToString(separator = ",", prefix = "(", postfix = ")") {
                "'" + it.toString().replace("'", "''") + "'"
            }
        }
    }
}

/*
 * Gives subclasses typed access to one SQLCipher table. It sends writes through the writer handle
 * and reads through the reader handle. Each subclass supplies its table name and the mapping
 * between a Cursor row and ContentValues, and the base methods pass those values straight to the
 * database. The companion constants and toQueryString help callers build selection clauses as
 * strings.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor

import kotlin.jvm.JvmStatic

import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {

    abstract val tableName: String
    /**
     * The result is nullable, so callers must handle rows that yield no entity.
     */
    abstract fun cursorToEntity(cursor: Cursor): T?
    abstract fun toContentValues(content: T): ContentValues

    /**
     * Returns the new row id, or -1 when the insert fails, instead of throwing.
     */
    fun insert(tableName: String, values: ContentValues?): Long =
        writer.insert(tableName, null, values)

    /**
     * Unlike insert, a failed insert surfaces as an exception rather than -1.
     */
    fun insertOrThrow(tableName: String, values: ContentValues?): Long =
        writer.insertOrThrow(tableName, null, values)

    fun delete(tableName: String, selection: String?, selectionArgs: Array<String>?): Int {
        return writer.delete(tableName, selection, selectionArgs)
    }

    /**
     * With CONFLICT_IGNORE, a row whose update would break a constraint is left unchanged and the
     * call does not abort.
     */
    fun update(
        tableName: String,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int =
        writer.updateWithOnConflict(tableName, values, selection, selectionArgs, SQLiteDatabase.CONFLICT_IGNORE)

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Grouping and having are always null here; use the eight-argument overload to set them.
        return reader.query(tableName, columns, selection, selectionArgs, null, null, sortOrder)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: String?
    ): Cursor? {
        return reader.query(tableName, columns, selection, selectionArgs, null, null, sortOrder, limit)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor? {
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
     * CONFLICT_REPLACE deletes any row that conflicts on a unique key and then inserts the new
     * values, so a second upsert with the same key replaces the row.
     */
    fun upsert(tableName: String, values: ContentValues): Long =
        writer.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)

    /**
     * As an example, toQueryString(listOf("a", 1)) yields ("a","1"), ready to follow _IN_.
     */
    companion object {
        // The operators are padded with spaces so they can be concatenated directly between clause
        // fragments.
        const val _AND_ = " AND "
        const val _OR_ = " OR "
        const val _IN_ = " IN "
        const val ASC = "ASC"
        const val DESC = "DESC"

        // Quotes each value (escaping embedded quotes) and joins them into a parenthesized list.
        @JvmStatic
        fun toQueryString(args: List<*>): String =
            args.joinToString(",", "(", ")") { "\"${it.toString().replace("\"", "\"\"")}\"" }
    }
}

/*
 * Reads and writes CountryData rows in the countryData table through Room. It supports a batch
 * insert-or-replace, a delete of every row, and a read of all rows sorted by name. Each write runs
 * in its own transaction. The read maps cursor columns by name into new CountryData objects. The
 * delete statement is compiled once and shared, so it is acquired and released around every use.
 */
package com.lannozo.login;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginCountryDao_Impl implements LoginCountryDao {
  private final RoomDatabase __db;

  // Compiled once per DAO and reused for each insertAll call; each element of the list is bound to
  // the same statement.
  private final EntityInsertionAdapter<CountryData> __insertionAdapterOfCountryData;

  // A single shared statement; it must be released after each acquire so that later callers can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCountries;

  public LoginCountryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryData = new EntityInsertionAdapter<CountryData>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a unique key replaces
        // it instead of failing the batch.
        return "INSERT OR REPLACE INTO `countryData` (`code`,`phone_code`,`flag_url`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryData value) {
        // bindString does not accept null, so every CountryData field must be non-null by the time
        // it is inserted.
        stmt.bindString(1, value.getCode());
        stmt.bindString(2, value.getPhoneCode());
        stmt.bindString(3, value.getFlagUrl());
        stmt.bindString(4, value.getName());
      }
    };
    this.__preparedStmtOfDeleteAllCountries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM countryData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CountryData> countries) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If any row throws before setTransactionSuccessful,
    // endTransaction rolls back every row in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryData.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCountries() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCountries.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCountries.release(_stmt);
    }
  }

  @Override
  public List<CountryData> getAllCountries() {
    // The ORDER BY clause sorts the result by name; insertion order has no effect on it.
    final String _sql = "SELECT * FROM countryData ORDER BY name ASC";
    // The statement is acquired with zero bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before the loop. A missing column throws
      // IllegalArgumentException instead of returning -1.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_code");
      final int _cursorIndexOfFlagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<CountryData> _result = new ArrayList<CountryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryData _item;
        final String _tmpCode;
        // getString returns null for a NULL column, and that null is passed unchanged into the
        // CountryData constructor.
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPhoneCode;
        _tmpPhoneCode = _cursor.getString(_cursorIndexOfPhoneCode);
        final String _tmpFlagUrl;
        _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new CountryData(_tmpCode,_tmpPhoneCode,_tmpFlagUrl,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even if the mapping throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are involved; every column maps directly to
    // a String.
    return Collections.emptyList();
  }
}

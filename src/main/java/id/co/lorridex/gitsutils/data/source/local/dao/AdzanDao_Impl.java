/*
 * Maps AdzanModel objects to and from rows of the adzan_db table through Room and SQLite. The
 * constructor builds three reusable statement holders: an insert-or-replace adapter, an
 * update-by-id adapter and a delete-all statement. The write methods run these inside a database
 * transaction, so a thrown error rolls back the whole call. Read methods acquire a pooled
 * RoomSQLiteQuery and bind its arguments at call time. Four of them wrap the cursor reading in an
 * RxJava Single that runs on subscription, while getAllAdzanSize reads at once on the calling
 * thread. All reads build AdzanModel from a row with the same fifteen-column mapping.
 */
package id.co.lorridex.gitsutils.data.source.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for AdzanModel. It holds one RoomDatabase plus prepared write helpers
 * built once in the constructor and reused by every write call. All fifteen columns are bound and
 * read by explicit name or position, so adding a column to AdzanModel means changing the insert
 * SQL, both bind methods and every row-reading block together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AdzanDao_Impl implements AdzanDao {
  // Database every statement and transaction in this class goes through; it is passed in and never
  // replaced.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and the binder that fills its fifteen
  // placeholders from one AdzanModel.
  private final EntityInsertionAdapter __insertionAdapterOfAdzanModel;

  // Holds the compiled UPDATE statement and the binder that fills all sixteen placeholders,
  // including the id used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdzanModel;

  // Reusable DELETE FROM adzan_db statement; acquire must be paired with release so the statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdzan;

  // Builds the adapters only; no SQL is compiled or run here, since the holders prepare their
  // statements on first use.
  public AdzanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdzanModel = new EntityInsertionAdapter<AdzanModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind below: date is 1, id
        // is 6, the seven flags are 7 to 13 and title is 15. OR REPLACE means a row that clashes
        // on a uniqueness constraint is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `adzan_db`(`date`,`dateHijr`,`dec10Time`,`dec15Time`,`dec5Time`,`id`,`is10minute`,`is15minute`,`is5minute`,`isSound`,`isSilent`,`isVibrate`,`isOnTime`,`originalTime`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          AdzanModel value) {
        // Each nullable String is checked first, because a null value is written as SQL NULL
        // through bindNull rather than passed to bindString.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getDateHijr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHijr());
        }
        if (value.getDec10Time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDec10Time());
        }
        if (value.getDec15Time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDec15Time());
        }
        if (value.getDec5Time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDec5Time());
        }
        // The id is a boxed Integer, so a null id is stored as SQL NULL; a non-null one is widened
        // to long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        // Boolean flags have no SQLite type, so each is stored as the integer 1 for true and 0 for
        // false; the readers below map any non-zero value back to true.
        final int _tmp;
        _tmp = value.is10minute() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is15minute() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is5minute() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSound() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSilent() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isVibrate() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isOnTime() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        if (value.getOriginalTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOriginalTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
      }
    };
    this.__updateAdapterOfAdzanModel = new EntityDeletionOrUpdateAdapter<AdzanModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 15 set every column, including id itself, and placeholder 16 picks the
        // row by its current id. OR ABORT makes a constraint clash throw, which the calling
        // transaction turns into a rollback.
        return "UPDATE OR ABORT `adzan_db` SET `date` = ?,`dateHijr` = ?,`dec10Time` = ?,`dec15Time` = ?,`dec5Time` = ?,`id` = ?,`is10minute` = ?,`is15minute` = ?,`is5minute` = ?,`isSound` = ?,`isSilent` = ?,`isVibrate` = ?,`isOnTime` = ?,`originalTime` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          AdzanModel value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getDateHijr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHijr());
        }
        if (value.getDec10Time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDec10Time());
        }
        if (value.getDec15Time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDec15Time());
        }
        if (value.getDec5Time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDec5Time());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        // Same 1/0 flag encoding as the insert binder, so rows written by either path read back
        // identically.
        final int _tmp;
        _tmp = value.is10minute() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is15minute() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is5minute() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSound() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSilent() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isVibrate() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isOnTime() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        if (value.getOriginalTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOriginalTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        // The WHERE id is bound from the same getter as placeholder 6, so the row keeps its id. If
        // the id is null, id = NULL is never true in SQL and the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAdzan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in adzan_db is removed.
        final String _query = "DELETE FROM adzan_db";
        return _query;
      }
    };
  }

  // Inserts every element of the list inside one transaction, so either all rows are written or,
  // if any insert throws, none are kept.
  @Override
  public void insertAllAdzan(List<AdzanModel> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdzanModel.insert(list);
      // Marks the transaction for commit only after every insert succeeded; an exception skips
      // this line and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void updateAdzan(AdzanModel adzan) {
    __db.beginTransaction();
    try {
      // Updates the single row whose id matches; the count of changed rows is discarded, so an id
      // with no row finishes without error.
      __updateAdapterOfAdzanModel.handle(adzan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllAdzan(List<AdzanModel> list) {
    __db.beginTransaction();
    try {
      // Updates each element in turn within one transaction; if one update aborts, the earlier
      // updates in the same call are rolled back too.
      __updateAdapterOfAdzanModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAdzan() {
    // The statement is taken before the transaction begins and handed back only after it ends, so
    // it stays reserved for the whole call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdzan.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is ignored; an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteAllAdzan.release(_stmt);
    }
  }

  @Override
  public Single<AdzanModel> getAdzanById(final int id) {
    // Selects by id; only the first matching row is used further down.
    final String _sql = "SELECT * FROM adzan_db WHERE id = ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound now, at call time, so every later subscription to the returned Single reruns
    // the query with this same id.
    _statement.bindLong(_argIndex, id);
    // fromCallable defers the work: nothing touches the database until subscription, and the query
    // runs on whatever scheduler the subscriber chooses.
    return Single.fromCallable(new Callable<AdzanModel>() {
      @Override
      public AdzanModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before any row is read;
          // getColumnIndexOrThrow throws if the table lacks a column.
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDateHijr = _cursor.getColumnIndexOrThrow("dateHijr");
          final int _cursorIndexOfDec10Time = _cursor.getColumnIndexOrThrow("dec10Time");
          final int _cursorIndexOfDec15Time = _cursor.getColumnIndexOrThrow("dec15Time");
          final int _cursorIndexOfDec5Time = _cursor.getColumnIndexOrThrow("dec5Time");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIs10minute = _cursor.getColumnIndexOrThrow("is10minute");
          final int _cursorIndexOfIs15minute = _cursor.getColumnIndexOrThrow("is15minute");
          final int _cursorIndexOfIs5minute = _cursor.getColumnIndexOrThrow("is5minute");
          final int _cursorIndexOfIsSound = _cursor.getColumnIndexOrThrow("isSound");
          final int _cursorIndexOfIsSilent = _cursor.getColumnIndexOrThrow("isSilent");
          final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
          final int _cursorIndexOfIsOnTime = _cursor.getColumnIndexOrThrow("isOnTime");
          final int _cursorIndexOfOriginalTime = _cursor.getColumnIndexOrThrow("originalTime");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final AdzanModel _result;
          // moveToFirst is false for an empty result, which leads to the null result and the
          // exception below.
          if(_cursor.moveToFirst()) {
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateHijr;
            _tmpDateHijr = _cursor.getString(_cursorIndexOfDateHijr);
            final String _tmpDec10Time;
            _tmpDec10Time = _cursor.getString(_cursorIndexOfDec10Time);
            final String _tmpDec15Time;
            _tmpDec15Time = _cursor.getString(_cursorIndexOfDec15Time);
            final String _tmpDec5Time;
            _tmpDec5Time = _cursor.getString(_cursorIndexOfDec5Time);
            final Integer _tmpId;
            // getInt cannot express SQL NULL, so the null check keeps a missing id as null instead
            // of a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final boolean _tmpIs10minute;
            final int _tmp;
            // Reads the stored 1/0 flag; any non-zero value, for example 2, is treated as true.
            _tmp = _cursor.getInt(_cursorIndexOfIs10minute);
            _tmpIs10minute = _tmp != 0;
            final boolean _tmpIs15minute;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs15minute);
            _tmpIs15minute = _tmp_1 != 0;
            final boolean _tmpIs5minute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs5minute);
            _tmpIs5minute = _tmp_2 != 0;
            final boolean _tmpIsSound;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSound);
            _tmpIsSound = _tmp_3 != 0;
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            final boolean _tmpIsVibrate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVibrate);
            _tmpIsVibrate = _tmp_5 != 0;
            final boolean _tmpIsOnTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnTime);
            _tmpIsOnTime = _tmp_6 != 0;
            final String _tmpOriginalTime;
            _tmpOriginalTime = _cursor.getString(_cursorIndexOfOriginalTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // Constructor arguments follow the same fifteen-column order as the insert statement.
            _result = new AdzanModel(_tmpDate,_tmpDateHijr,_tmpDec10Time,_tmpDec15Time,_tmpDec5Time,_tmpId,_tmpIs10minute,_tmpIs15minute,_tmpIs5minute,_tmpIsSound,_tmpIsSilent,_tmpIsVibrate,_tmpIsOnTime,_tmpOriginalTime,_tmpTitle);
          } else {
            _result = null;
          }
          // No matching row ends the Single with EmptyResultSetException as an error signal rather
          // than emitting null, which a Single cannot carry.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or
          // constructor call throws.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage collected, so repeated
      // subscriptions can reuse the bound statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AdzanModel>> getAllAdzan() {
    final String _sql = "SELECT * FROM adzan_db";
    // Zero arguments, so nothing is bound before the Single is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<AdzanModel>>() {
      @Override
      public List<AdzanModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDateHijr = _cursor.getColumnIndexOrThrow("dateHijr");
          final int _cursorIndexOfDec10Time = _cursor.getColumnIndexOrThrow("dec10Time");
          final int _cursorIndexOfDec15Time = _cursor.getColumnIndexOrThrow("dec15Time");
          final int _cursorIndexOfDec5Time = _cursor.getColumnIndexOrThrow("dec5Time");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIs10minute = _cursor.getColumnIndexOrThrow("is10minute");
          final int _cursorIndexOfIs15minute = _cursor.getColumnIndexOrThrow("is15minute");
          final int _cursorIndexOfIs5minute = _cursor.getColumnIndexOrThrow("is5minute");
          final int _cursorIndexOfIsSound = _cursor.getColumnIndexOrThrow("isSound");
          final int _cursorIndexOfIsSilent = _cursor.getColumnIndexOrThrow("isSilent");
          final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
          final int _cursorIndexOfIsOnTime = _cursor.getColumnIndexOrThrow("isOnTime");
          final int _cursorIndexOfOriginalTime = _cursor.getColumnIndexOrThrow("originalTime");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          // Pre-sized to the row count; for an empty table the loop never runs and an empty list
          // is emitted, not an error.
          final List<AdzanModel> _result = new ArrayList<AdzanModel>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row in result
          // order.
          while(_cursor.moveToNext()) {
            final AdzanModel _item;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateHijr;
            _tmpDateHijr = _cursor.getString(_cursorIndexOfDateHijr);
            final String _tmpDec10Time;
            _tmpDec10Time = _cursor.getString(_cursorIndexOfDec10Time);
            final String _tmpDec15Time;
            _tmpDec15Time = _cursor.getString(_cursorIndexOfDec15Time);
            final String _tmpDec5Time;
            _tmpDec5Time = _cursor.getString(_cursorIndexOfDec5Time);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final boolean _tmpIs10minute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs10minute);
            _tmpIs10minute = _tmp != 0;
            final boolean _tmpIs15minute;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs15minute);
            _tmpIs15minute = _tmp_1 != 0;
            final boolean _tmpIs5minute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs5minute);
            _tmpIs5minute = _tmp_2 != 0;
            final boolean _tmpIsSound;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSound);
            _tmpIsSound = _tmp_3 != 0;
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            final boolean _tmpIsVibrate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVibrate);
            _tmpIsVibrate = _tmp_5 != 0;
            final boolean _tmpIsOnTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnTime);
            _tmpIsOnTime = _tmp_6 != 0;
            final String _tmpOriginalTime;
            _tmpOriginalTime = _cursor.getString(_cursorIndexOfOriginalTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new AdzanModel(_tmpDate,_tmpDateHijr,_tmpDec10Time,_tmpDec15Time,_tmpDec5Time,_tmpId,_tmpIs10minute,_tmpIs15minute,_tmpIs5minute,_tmpIsSound,_tmpIsSilent,_tmpIsVibrate,_tmpIsOnTime,_tmpOriginalTime,_tmpTitle);
            _result.add(_item);
          }
          // Each row is turned into a new AdzanModel, so the list holds one object per row and
          // nothing shared with the cursor.
          return _result;
        } finally {
          // Closed before the list reaches the subscriber; the returned objects stay valid because
          // all values were copied out of the cursor.
          _cursor.close();
        }
      }

      // Same delayed release as in getAdzanById: the pooled query lives as long as this callable
      // does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AdzanModel>> getAllAdzanByToday(final String date) {
    // Matches the date column exactly; several rows may share one date, so a list is returned.
    final String _sql = "SELECT * FROM adzan_db WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL, and date = NULL matches no row, so the Single emits an empty
    // list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return Single.fromCallable(new Callable<List<AdzanModel>>() {
      @Override
      public List<AdzanModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDateHijr = _cursor.getColumnIndexOrThrow("dateHijr");
          final int _cursorIndexOfDec10Time = _cursor.getColumnIndexOrThrow("dec10Time");
          final int _cursorIndexOfDec15Time = _cursor.getColumnIndexOrThrow("dec15Time");
          final int _cursorIndexOfDec5Time = _cursor.getColumnIndexOrThrow("dec5Time");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIs10minute = _cursor.getColumnIndexOrThrow("is10minute");
          final int _cursorIndexOfIs15minute = _cursor.getColumnIndexOrThrow("is15minute");
          final int _cursorIndexOfIs5minute = _cursor.getColumnIndexOrThrow("is5minute");
          final int _cursorIndexOfIsSound = _cursor.getColumnIndexOrThrow("isSound");
          final int _cursorIndexOfIsSilent = _cursor.getColumnIndexOrThrow("isSilent");
          final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
          final int _cursorIndexOfIsOnTime = _cursor.getColumnIndexOrThrow("isOnTime");
          final int _cursorIndexOfOriginalTime = _cursor.getColumnIndexOrThrow("originalTime");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          // Same per-row mapping as getAllAdzan; only the WHERE clause differs.
          final List<AdzanModel> _result = new ArrayList<AdzanModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdzanModel _item;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateHijr;
            _tmpDateHijr = _cursor.getString(_cursorIndexOfDateHijr);
            final String _tmpDec10Time;
            _tmpDec10Time = _cursor.getString(_cursorIndexOfDec10Time);
            final String _tmpDec15Time;
            _tmpDec15Time = _cursor.getString(_cursorIndexOfDec15Time);
            final String _tmpDec5Time;
            _tmpDec5Time = _cursor.getString(_cursorIndexOfDec5Time);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final boolean _tmpIs10minute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs10minute);
            _tmpIs10minute = _tmp != 0;
            final boolean _tmpIs15minute;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs15minute);
            _tmpIs15minute = _tmp_1 != 0;
            final boolean _tmpIs5minute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs5minute);
            _tmpIs5minute = _tmp_2 != 0;
            final boolean _tmpIsSound;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSound);
            _tmpIsSound = _tmp_3 != 0;
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            final boolean _tmpIsVibrate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVibrate);
            _tmpIsVibrate = _tmp_5 != 0;
            final boolean _tmpIsOnTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnTime);
            _tmpIsOnTime = _tmp_6 != 0;
            final String _tmpOriginalTime;
            _tmpOriginalTime = _cursor.getString(_cursorIndexOfOriginalTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new AdzanModel(_tmpDate,_tmpDateHijr,_tmpDec10Time,_tmpDec15Time,_tmpDec5Time,_tmpId,_tmpIs10minute,_tmpIs15minute,_tmpIs5minute,_tmpIsSound,_tmpIsSilent,_tmpIsVibrate,_tmpIsOnTime,_tmpOriginalTime,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AdzanModel>> getAllAdzanPerMonth(final String startDate,
      final String endDate) {
    // Both bounds are inclusive, so rows equal to startDate or endDate are included. If startDate
    // is greater than endDate, no row can satisfy both tests and the list is empty.
    final String _sql = "SELECT * FROM adzan_db WHERE date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is written as SQL NULL, which makes its comparison never true, so the whole
    // result is empty.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The second placeholder is set explicitly to 2, matching the order of the two ? in the SQL.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    return Single.fromCallable(new Callable<List<AdzanModel>>() {
      @Override
      public List<AdzanModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDateHijr = _cursor.getColumnIndexOrThrow("dateHijr");
          final int _cursorIndexOfDec10Time = _cursor.getColumnIndexOrThrow("dec10Time");
          final int _cursorIndexOfDec15Time = _cursor.getColumnIndexOrThrow("dec15Time");
          final int _cursorIndexOfDec5Time = _cursor.getColumnIndexOrThrow("dec5Time");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIs10minute = _cursor.getColumnIndexOrThrow("is10minute");
          final int _cursorIndexOfIs15minute = _cursor.getColumnIndexOrThrow("is15minute");
          final int _cursorIndexOfIs5minute = _cursor.getColumnIndexOrThrow("is5minute");
          final int _cursorIndexOfIsSound = _cursor.getColumnIndexOrThrow("isSound");
          final int _cursorIndexOfIsSilent = _cursor.getColumnIndexOrThrow("isSilent");
          final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
          final int _cursorIndexOfIsOnTime = _cursor.getColumnIndexOrThrow("isOnTime");
          final int _cursorIndexOfOriginalTime = _cursor.getColumnIndexOrThrow("originalTime");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          // An empty range yields an empty list rather than an error.
          final List<AdzanModel> _result = new ArrayList<AdzanModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdzanModel _item;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateHijr;
            _tmpDateHijr = _cursor.getString(_cursorIndexOfDateHijr);
            final String _tmpDec10Time;
            _tmpDec10Time = _cursor.getString(_cursorIndexOfDec10Time);
            final String _tmpDec15Time;
            _tmpDec15Time = _cursor.getString(_cursorIndexOfDec15Time);
            final String _tmpDec5Time;
            _tmpDec5Time = _cursor.getString(_cursorIndexOfDec5Time);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final boolean _tmpIs10minute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs10minute);
            _tmpIs10minute = _tmp != 0;
            final boolean _tmpIs15minute;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs15minute);
            _tmpIs15minute = _tmp_1 != 0;
            final boolean _tmpIs5minute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs5minute);
            _tmpIs5minute = _tmp_2 != 0;
            final boolean _tmpIsSound;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSound);
            _tmpIsSound = _tmp_3 != 0;
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            final boolean _tmpIsVibrate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVibrate);
            _tmpIsVibrate = _tmp_5 != 0;
            final boolean _tmpIsOnTime;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnTime);
            _tmpIsOnTime = _tmp_6 != 0;
            final String _tmpOriginalTime;
            _tmpOriginalTime = _cursor.getString(_cursorIndexOfOriginalTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new AdzanModel(_tmpDate,_tmpDateHijr,_tmpDec10Time,_tmpDec15Time,_tmpDec5Time,_tmpId,_tmpIs10minute,_tmpIs15minute,_tmpIs5minute,_tmpIsSound,_tmpIsSilent,_tmpIsVibrate,_tmpIsOnTime,_tmpOriginalTime,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is collected, as in the other Single
      // readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row as a full list at once rather than through a Single, so the caller gets the
  // rows, and their count, on its own thread.
  @Override
  public List<AdzanModel> getAllAdzanSize() {
    final String _sql = "SELECT * FROM adzan_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs at once on the calling thread, unlike the Single readers, which wait for
    // subscription.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDateHijr = _cursor.getColumnIndexOrThrow("dateHijr");
      final int _cursorIndexOfDec10Time = _cursor.getColumnIndexOrThrow("dec10Time");
      final int _cursorIndexOfDec15Time = _cursor.getColumnIndexOrThrow("dec15Time");
      final int _cursorIndexOfDec5Time = _cursor.getColumnIndexOrThrow("dec5Time");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIs10minute = _cursor.getColumnIndexOrThrow("is10minute");
      final int _cursorIndexOfIs15minute = _cursor.getColumnIndexOrThrow("is15minute");
      final int _cursorIndexOfIs5minute = _cursor.getColumnIndexOrThrow("is5minute");
      final int _cursorIndexOfIsSound = _cursor.getColumnIndexOrThrow("isSound");
      final int _cursorIndexOfIsSilent = _cursor.getColumnIndexOrThrow("isSilent");
      final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
      final int _cursorIndexOfIsOnTime = _cursor.getColumnIndexOrThrow("isOnTime");
      final int _cursorIndexOfOriginalTime = _cursor.getColumnIndexOrThrow("originalTime");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      // Pre-sized to the row count; an empty table returns an empty list, not null.
      final List<AdzanModel> _result = new ArrayList<AdzanModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdzanModel _item;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpDateHijr;
        _tmpDateHijr = _cursor.getString(_cursorIndexOfDateHijr);
        final String _tmpDec10Time;
        _tmpDec10Time = _cursor.getString(_cursorIndexOfDec10Time);
        final String _tmpDec15Time;
        _tmpDec15Time = _cursor.getString(_cursorIndexOfDec15Time);
        final String _tmpDec5Time;
        _tmpDec5Time = _cursor.getString(_cursorIndexOfDec5Time);
        final Integer _tmpId;
        // Same null handling for id as the other readers, so a row with no id gives an AdzanModel
        // with a null id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final boolean _tmpIs10minute;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs10minute);
        _tmpIs10minute = _tmp != 0;
        final boolean _tmpIs15minute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs15minute);
        _tmpIs15minute = _tmp_1 != 0;
        final boolean _tmpIs5minute;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs5minute);
        _tmpIs5minute = _tmp_2 != 0;
        final boolean _tmpIsSound;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSound);
        _tmpIsSound = _tmp_3 != 0;
        final boolean _tmpIsSilent;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
        _tmpIsSilent = _tmp_4 != 0;
        final boolean _tmpIsVibrate;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVibrate);
        _tmpIsVibrate = _tmp_5 != 0;
        final boolean _tmpIsOnTime;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnTime);
        _tmpIsOnTime = _tmp_6 != 0;
        final String _tmpOriginalTime;
        _tmpOriginalTime = _cursor.getString(_cursorIndexOfOriginalTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item = new AdzanModel(_tmpDate,_tmpDateHijr,_tmpDec10Time,_tmpDec15Time,_tmpDec5Time,_tmpId,_tmpIs10minute,_tmpIs15minute,_tmpIs5minute,_tmpIsSound,_tmpIsSilent,_tmpIsVibrate,_tmpIsOnTime,_tmpOriginalTime,_tmpTitle);
        _result.add(_item);
      }
      // The list is built in full before return, so the cursor can be closed right after.
      return _result;
    } finally {
      _cursor.close();
      // Because the query ran synchronously, the pooled statement is released here in finally
      // rather than in a finalize hook.
      _statement.release();
    }
  }
}

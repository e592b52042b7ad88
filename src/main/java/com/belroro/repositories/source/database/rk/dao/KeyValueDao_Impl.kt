/*
 * Implements KeyValueDao against RkDatabase_Impl using Room runtime helpers. getByKey binds the
 * key into a pooled query and runs it through CoroutinesRoom with a cancellation signal. It then
 * maps every cursor row to a KeyValue. deleteByKey reuses one shared compiled DELETE statement,
 * binds the key and runs it inside a database transaction. Both methods hand their pooled objects
 * back in finally blocks, so the objects can be reused after success or failure.
 */
package com.belroro.repositories.source.database.rk.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.belroro.repositories.source.database.rk.KeyValue
import com.belroro.repositories.source.database.rk.RkDatabase_Impl
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
class KeyValueDao_Impl(
  private val __db: RkDatabase_Impl,
) : KeyValueDao {
  /**
   * Created once per DAO instance. SharedSQLiteStatement hands out one compiled statement, and
   * each acquired statement must be returned through release.
   */
  private val __deleteStatement: SharedSQLiteStatement

  init {
    this.__deleteStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM catalystLocalStorage WHERE `key`=?"
        return _query
      }
    }
  }

  public override suspend fun getByKey(key: String): List<KeyValue> {
    val _sql: String = "SELECT * FROM catalystLocalStorage WHERE `key`=?"
    // A pooled query with one bind argument. It goes back to the pool in the finally block inside
    // call(), after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (key == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, key)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means Room wraps this read in no transaction. The signal lets the query be cancelled
    // when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<KeyValue>> {
      public override fun call(): List<KeyValue> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          // Capacity is the row count, so three matching rows fill the list without it growing.
          // Zero rows give an empty list rather than null.
          val _result: MutableList<KeyValue> = ArrayList<KeyValue>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: KeyValue
            // Both columns are NOT NULL, so a NULL read here is a broken row and throws.
            val _tmpKey: String?
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            _item = KeyValue(_tmpKey!!, _tmpValue!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun deleteByKey(key: String) {
    // true selects Room's transaction path for this write, and the body also opens its own
    // transaction below.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __deleteStatement.acquire()
        var _argIndex: Int = 1
        if (key == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, key)
        }
        try {
          __db.beginTransaction()
          try {
            // Deletes every row with this key, whether none, one or several match. Without
            // setTransactionSuccessful, endTransaction would roll the delete back.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // This is the outer finally, so the statement is released even if beginTransaction or
          // the delete throws.
          __deleteStatement.release(_stmt)
        }
      }
    })
  }
}

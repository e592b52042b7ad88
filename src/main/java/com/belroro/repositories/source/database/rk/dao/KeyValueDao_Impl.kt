package com.belroro.repositories.source.database.rk.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.belroro.repositories.source.database.rk.KeyValue
import com.belroro.repositories.source.database.rk.RkDatabase_Impl
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
class KeyValueDao_Impl(
  private val __db: RkDatabase_Impl,
) : KeyValueDao {
  /**
   * Created once per DAO instance and reused by every deleteByKey call, rather than rebuilt each
   * time.
   */
  private val __deleteStatement: SharedSQLiteStatement

  init {
    this.__deleteStatement = object : SharedSQLiteStatement(__db) {
      public override fun c(): String {
        val _query: String = "DELETE FROM catalystLocalStorage WHERE `key`=?"
        return _query
      }
    }
  }

  public override suspend fun getByKey(key: String): List<KeyValue> {
    val _sql: String = "SELECT * FROM catalystLocalStorage WHERE `key`=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
    // SQL placeholders are numbered from 1, so the single argument binds at index 1.
    var _argIndex: Int = 1
    if (key == null) {
      _statement.F1(_argIndex)
    } else {
      _statement.W0(_argIndex, key)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.b(__db, _cancellationSignal, object : Callable<List<KeyValue>> {
      public override fun call(): List<KeyValue> {
        val _cursor: Cursor = DBUtil.b(__db, _statement, false)
        try {
          // Column positions are resolved by name before the loop, so reading rows does not depend
          // on the column order SELECT * yields.
          val _cursorIndexOfKey: Int = CursorUtil.b(_cursor, "key")
          val _cursorIndexOfValue: Int = CursorUtil.b(_cursor, "value")
          // An empty result gives an empty list, never null.
          val _result: MutableList<KeyValue> = ArrayList<KeyValue>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: KeyValue
            // Either column may be NULL; it is kept as null rather than turned into an empty
            // string.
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
            _item = KeyValue(_tmpKey, _tmpValue)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs even if reading a row throws, so the cursor never stays open.
          _cursor.close()
          _statement.o()
        }
      }
    })
  }

  public override suspend fun deleteByKey(key: String) {
    CoroutinesRoom.c(__db, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __deleteStatement.a()
        var _argIndex: Int = 1
        if (key == null) {
          _stmt.F1(_argIndex)
        } else {
          _stmt.W0(_argIndex, key)
        }
        try {
          __db.c()
          try {
            _stmt.c0()
            __db.o()
          } finally {
            __db.j()
          }
        } finally {
          // Runs on every path, including when the delete throws, so __deleteStatement always gets
          // _stmt back.
          __deleteStatement.d(_stmt)
        }
      }
    })
  }
}

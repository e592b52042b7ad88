/*
 * Declares Room suspend queries that read or delete the catalystLocalStorage rows matching one
 * key. Several rows can match one key.
 */
package com.belroro.repositories.source.database.rk.dao

import androidx.room.Dao
import androidx.room.Query
import com.belroro.repositories.source.database.rk.KeyValue

@Dao
interface KeyValueDao {

    @Query("SELECT * FROM catalystLocalStorage WHERE `key`=?")
    suspend fun getByKey(key: String): List<KeyValue>

    @Query("DELETE FROM catalystLocalStorage WHERE `key`=?")
    suspend fun deleteByKey(key: String)
}

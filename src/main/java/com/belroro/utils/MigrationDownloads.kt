/*
 * Moves stored download records to newer data for the signed-in account. updateAgeRestrictions
 * takes the items from loadVideoItems that have no age restriction yet, asks PlayBackRepository
 * for each one's value, and writes the results back. loadOldDownloadData and clearOldDownloadData
 * read and delete a per-account JSON record in the key-value store. Database work runs on
 * Dispatchers.IO, and most failures are logged and turned into empty results.
 */
package com.belroro.utils

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.models.OldDownloadData
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class MigrationDownloads @Inject constructor(
    private val keyValueDao: KeyValueDao,
    private val downloadsDao: DownloadsDao,
    private val downloadVideoItemsDao: DownloadVideoItemsDao,
    private val moshi: Moshi,
    private val accountManager: AccountManager,
    private val playBackRepository: PlayBackRepository
) {
    /**
     * True only while updateAgeRestrictions runs; the finally block resets it even when that
     * method throws.
     */
    var updating: Boolean = false

 suspend fun loadVideoItems():List<DownloadVideoItem>{
        val accountData = accountManager.accountFlow.value
        return withContext(Dispatchers.IO){
         try{
            // Items that have no age restriction stored
            downloadVideoItemsDao.getAll().filter { it.ageRestrictions <= 0 }
        }catch (throwable: Throwable){
            // On failure callers get an empty list, so an update pass finds nothing to change.
            Timber.e(throwable)
            listOf()
        }
    }
}

    suspend fun updateAgeRestrictions(){
        updating = true
        try {
        val videoItems = loadVideoItems()
        // Items whose playback request reports an error are dropped, so they keep their stored
        // value; for example, three items with one failed request pass two items to updateAll.
        val updatedList = videoItems.mapNotNull {
            val result = playBackRepository.getPlayBackOptions(it.type, it.contentId)
            if(!result.hasError()) it.copy(ageRestrictions = result.data.episode.ageRestrictions.value) else null
        }
        downloadVideoItemsDao.updateAll(updatedList)
        } finally {
        updating = false
        }
    }

    suspend fun clearOldDownloadData(){
        val accountData = accountManager.accountFlow.value
        // The record key is built from the account id; an exception while reading the id or
        // deleting is logged and not rethrown.
        try {val accountId = accountData.tokenInfo.accountId.toString()
            withContext(Dispatchers.IO) {
                keyValueDao.deleteByKey("DOWNLOADS_LIST_$accountId")
            }
        }catch (throwable: Throwable){
            Timber.e(throwable)
        }
    }

    suspend fun loadOldDownloadData():List<OldDownloadData>{
        val accountData = accountManager.accountFlow.value
        return withContext(Dispatchers.IO){
        val jsonData = try {
            val accountId = accountData.tokenInfo.accountId.toString()
            keyValueDao.getByKey("DOWNLOADS_LIST_$accountId")
        }catch (throwable: Throwable){
            Timber.e(throwable)
            return@withContext listOf()
        }
        try {
            val adapter =  moshi.adapter(OldDownloadData::class.java)
            // Only the first row stored under the key is read; no rows gives an empty list.
            val jsonValue  = jsonData.getOrNull(0)?:return@withContext listOf()
            val buffer = okio.Buffer().apply {
                this.writeUtf8(jsonValue.value)
            }

            val json =  JsonReader.of(buffer)
            // The stored value must parse to a JSON array, or the result is empty.
            val list = json.readJsonValue() as? List<*>?: return@withContext listOf()
            list.map {
                // An element the adapter maps to null becomes a default OldDownloadData, so the
                // result has one entry per array element.
                adapter.fromJsonValue(it)?: OldDownloadData()
            }
        }catch (throwable: Throwable){
            Timber.e(throwable)
            listOf()
        }
        }

    }


}

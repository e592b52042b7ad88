/*
 * Implements DownloadRepository by wrapping each DAO operation in a DatabaseCalls call. Reads pass
 * the flags (true, false) and writes pass (false, true). The two inserts go through
 * executeSuspending on the size updater's database. Each insert returns the input item copied with
 * the id that comes back untyped and is converted through Number to a Long.
 */
package valvovia

import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.DownloadVideoItem
import com.belroro.repositories.downloads.DownloadRepository

class DownloadRepositoryImpl(
    val dao: DownloadRepositoryDao,
    val sizeUpdater: DownloadSizeUpdater,
) : DownloadRepository {

    override suspend fun addVideo(item: DownloadItem, video: DownloadVideoItem): DownloadItem {
        val updater = sizeUpdater
        val id = DatabaseCalls.executeSuspending(updater.database, VideoInsertBlock(updater, item, video, null, 2))
        return item.copy(id = (id as Number).toLong())
    }

    override fun delete(id: Long) {
        DatabaseCalls.execute(dao.database, false, true, DeleteStatement(id, 3))
    }

    override fun findById(id: Long): DownloadItem? {
        val dao = this.dao
        return DatabaseCalls.execute(dao.database, true, false, ItemByIdQuery(id, dao, 1)) as DownloadItem?
    }

    override fun getById(id: Long): DownloadItem? {
        val dao = this.dao
        return DatabaseCalls.execute(dao.database, true, false, ItemByIdQuery(id, dao, 0)) as DownloadItem?
    }

    override fun getItemsByState(state: List<*>): List<DownloadItem> {
        val dao = this.dao
        val builder = StringBuilder()
        builder.append("SELECT * FROM download WHERE state IN(")
        // One placeholder is appended for each entry in state, so the IN clause has as many
        // parameters as StateQuery binds from the same list.
        SqlStrings.appendPlaceholders(state.size, builder)
        val sql = builder.append(") ORDER BY id").toString()
        return DatabaseCalls.execute(dao.database, true, false, StateQuery(0, sql, state, dao)) as List<DownloadItem>
    }

    override fun updateAll(items: List<DownloadItem>): ArrayList<Long> {
        // Only items with an id above zero go to the batch statement, and only their ids are
        // returned. Items with an id of 0 or less are left out of both.
        val existing = items.filter { it.id > 0L }
        val dao = this.dao
        DatabaseCalls.execute(dao.database, false, true, BatchStatement(25, dao, existing))
        return existing.mapTo(ArrayList(existing.size)) { it.id }
    }

    override suspend fun save(item: DownloadItem): DownloadItem {
        val updater = sizeUpdater
        val id = DatabaseCalls.executeSuspending(updater.database, ItemInsertBlock(updater, item, null, 8))
        return item.copy(id = (id as Number).toLong())
    }
}

/*
 * Refreshes the stored health flags of each video in the DAO from the playback source, then
 * launches a follow-up task in the migration scope. The run is wrapped in start and end debug
 * logs, and it throws an IllegalStateException if no logger has been set.
 */
package valvovia

import kotlinx.coroutines.launch

class DbHealthFlagsMigration(
    private val dao: DownloadVideoDao,
    private val playbackSource: PlaybackSource,
    private val coroutineScopeProvider: CoroutineScopeProvider
) {

    suspend fun syncHealthFlags() {
        val startTag = LogTag("DbMigration")
        if (LoggerHolder.logger == null) {
            error("logger must be initialized first")
        }
        Logging.log(LogLevel.DEBUG, startTag, null, "start sync health flags. db_ver = 10")
        val videos = dao.getAllItems()
        videos.forEach { video ->
            val id = video.id
            val remote = playbackSource.getEpisodePlaybackOptions(id)
            (remote as? ApiResult.Success<*>)?.let {
                val response = (remote.data as PlayBackOptionsApi)
                dao.update(
                    video.copy(
                        mobileHealth = response.toPlayBackOptions().displayHealth,
                        mobileStrictHealth = response.toPlayBackOptions().strictHealth
                    )
                )
            }
        }
        coroutineScopeProvider.migrationScope.launch(block = ScopeTask(coroutineScopeProvider, null, 29))
        val endTag = LogTag("DbMigration")
        if (LoggerHolder.logger == null) {
            error("logger must be initialized first")
        }
        Logging.log(LogLevel.DEBUG, endTag, null, "end sync health flags db_ver = 10")
    }

}

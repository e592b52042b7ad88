/*
 * Wraps the experience endpoints of the data source held by ApiClientHolder, turning each
 * NetworkSuccess into ApiSuccess2 and each NetworkError into ApiFailure2 through
 * NetworkErrorMapper. Each endpoint call first casts the holder's experienceDataSource to
 * ExperienceDataSource.
 */
package valvovia

import com.belroro.core.network.impl.internal.datasource.experience.ExperienceDataSource
import kotlinx.coroutines.coroutineScope

public class ExperienceRepository(public val dataSource: ApiClientHolder) {

    public suspend fun updateHistory(list: List<*>): Any {
        // coroutineScope returns only after TrackingSuspendLambda and any coroutines it starts
        // have finished; a thrown failure reaches the caller as an exception rather than as
        // ApiFailure2.
        coroutineScope(TrackingSuspendLambda(list, this, null))
        return ApiSuccess2(Unit)
    }

    public suspend fun deleteWatchHistory(id: Long, isChannel: Boolean): Any {
        val experienceDataSource = dataSource.experienceDataSource as ExperienceDataSource
        // Channels and VOD items are removed through separate endpoints.
        val response = if (isChannel) {
            experienceDataSource.deleteWatchHistoryChannel(id)
        } else {
            experienceDataSource.deleteWatchHistoryVod(id)
        }
        return when (response) {
            is NetworkSuccess -> ApiSuccess2(response.data)
            is NetworkError -> ApiFailure2(NetworkErrorMapper.toAppError(response))
        }
    }

    public suspend fun getHistory2(page: Int, pageSize: Int): Any {
        val response = (dataSource.experienceDataSource as ExperienceDataSource).getHistory(page, pageSize)
        return when (response) {
            is NetworkSuccess -> ApiSuccess2(PageMapper.map(response.data, History2.Companion::map))
            is NetworkError -> ApiFailure2(NetworkErrorMapper.toAppError(response))
        }
    }
}

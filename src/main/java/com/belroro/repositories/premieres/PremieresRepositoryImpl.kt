package com.belroro.repositories.premieres

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.CalendarEpisodes
import com.belroro.repositories.models.CalendarSeason
import com.belroro.repositories.source.network.api.PremieresApi
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads both calendars from the premieres API. A failure gives an empty list with the throwable,
 * as the other repositories do.
 */
class PremieresRepositoryImpl @Inject constructor(
    private val premieresApi: PremieresApi
) : PremieresRepository {

    override suspend fun getEpisodes(): Result<List<CalendarEpisodes>> = try {
        Result(premieresApi.getEpisodes().getBodyOrThrow())
    } catch (throwable: Throwable) {
        Timber.e(throwable)
        Result(emptyList(), throwable)
    }

    override suspend fun getSeasons(): Result<List<CalendarSeason>> = try {
        Result(premieresApi.getSeasons().getBodyOrThrow())
    } catch (throwable: Throwable) {
        Timber.e(throwable)
        Result(emptyList(), throwable)
    }
}

/*
 * Suspend lookups for one TV channel by id or all available channels, as Result.
 */
package com.belroro.repositories.tv

import com.belroro.repositories.Result
import com.belroro.repositories.models.TvChannel

interface TvRepository {

    suspend fun getTvChannel(id: Long): Result<TvChannel>
    suspend fun getAvailableTvChannels(): Result<List<TvChannel>>
}

/*
 * Implements TvRepository over TvApi: each method awaits the network call, unwraps the body with
 * getBodyOrThrow and wraps it in a Result with no error. Any throwable is logged through Timber
 * and returned as the Result's error beside a fallback value (TvChannel.EMPTY or an empty list),
 * so callers never see an exception.
 */
package com.belroro.repositories.tv

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.TvChannel
import com.belroro.repositories.source.network.api.TvApi
import timber.log.Timber
import javax.inject.Inject

class TvRepositoryImpl @Inject constructor(
    private val tvApi: TvApi,
) : TvRepository {

    override suspend fun getTvChannel(id: Long): Result<TvChannel> {
        return try {

            val body = tvApi.getTvChannel(id).getBodyOrThrow()
            Result(data = body, error = null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(data = TvChannel.EMPTY, error = e)
        }
    }

    override suspend fun getAvailableTvChannels(): Result<List<TvChannel>> {
        return try {
            val body = tvApi.getAvailableTvChannels().getBodyOrThrow()
            Result(data = body, error = null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(data = emptyList(), error = e)
        }
    }

}

package ru.welsavia.channelone.tv1player.api

import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.entries.TimezoneApiResult

/**
 * The timezone API (the remote config's timezone_api_url): where the viewer is, as a timezone,
 * a geoname id and a region code. A non-2xx answer throws retrofit2.HttpException.
 */
interface TimezoneApi {
    @GET
    suspend fun getTimezone(@Url url: String): TimezoneApiResult
}

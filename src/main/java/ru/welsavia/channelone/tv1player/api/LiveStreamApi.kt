package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession

/**
 * Secondary live-stream API: the stream list of a channel and the playback session for it. Both
 * take the full URL, already resolved from the config's templates.
 */
interface LiveStreamApi {

    @GET
    fun getStreamList(@Url url: String): Call<LiveStreamList>

    @GET
    fun getLiveStreamSession(@Url url: String): Call<LiveStreamSession>
}

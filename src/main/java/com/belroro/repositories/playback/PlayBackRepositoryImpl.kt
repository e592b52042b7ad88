/*
 * Implements PlayBackRepository over CommonApi by wrapping each network call in a Result. Each
 * method starts from an EMPTY model and tries the call. On any Throwable it logs with Timber and
 * returns that EMPTY data together with the error. The errorMapper handed to getBodyOrThrow is
 * always playBackErrorConverter, which uses Moshi to read the error body as a PlayBackException.
 */
package com.belroro.repositories.playback

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.ConsumeDate
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PlayBackException
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

class PlayBackRepositoryImpl @Inject constructor(
    private val commonApi: CommonApi, private val moshi: Moshi
) : PlayBackRepository {

    override suspend fun getPlayBackOptions(type: VideoType, id: Long): Result<PlayBackOptions> {
        // Stays EMPTY if the call throws, so data is never null and callers must check error to
        // tell a failure from an empty answer.
        var playbackOptions = PlayBackOptions.EMPTY
        var errorResult: Throwable? = null
        try {
            val response = commonApi.getPlaybackOptions(videoType = type, id = id)
            playbackOptions = response.getBodyOrThrow(errorMapper = { code, message, body ->
                playBackErrorConverter(code, message, body)
            })
        } catch (error: Throwable) {
            Timber.e(error)
            errorResult = error
        }
        return Result(
            data = playbackOptions,
            error = errorResult
        )
    }

    override suspend fun consumeDownload(
        id: Long,
        deviceId: ConsumeDate
    ): Result<PlayBackDownload> {
        var download = PlayBackDownload.EMPTY
        var errorResult: Throwable? = null
        try {
            // Only a date equal to ConsumeDate.EMPTY selects consumeDownload. Any other value goes
            // to consumeDownloadWithDate along with the id.
            val response =
                if (deviceId == ConsumeDate.EMPTY) commonApi.consumeDownload(id) else commonApi.consumeDownloadWithDate(
                    id,
                    deviceId
                )
            // A successful response with a null body yields PlayBackDownload.EMPTY and no error.
            // Only unsuccessful responses reach getBodyOrThrow and the converter.
            download =
                if (response.isSuccessful) response.body() ?: PlayBackDownload.EMPTY else response.getBodyOrThrow(
                    errorMapper = { code, message, body ->
                        playBackErrorConverter(code, message, body)
                    })
        } catch (error: Throwable) {
            Timber.e(error)
            errorResult = error
        }
        return Result(
            data = download,
            error = errorResult
        )
    }

    /**
     * Mirrors getPlayBackOptions, including the EMPTY default and error mapping, but calls the
     * download-options endpoint.
     */
    override suspend fun getPlayBackDownloadOptions(
        type: VideoType,
        id: Long
    ): Result<PlayBackOptions> {
        var playbackOptions = PlayBackOptions.EMPTY
        var errorResult: Throwable? = null
        try {
            val response = commonApi.getPlaybackDownloadOptions(videoType = type, id = id)
            playbackOptions = response.getBodyOrThrow(errorMapper = { code, message, body ->
                playBackErrorConverter(code, message, body)
            })
        } catch (error: Throwable) {
            Timber.e(error)
            errorResult = error
        }
        return Result(
            data = playbackOptions,
            error = errorResult
        )
    }

    /**
     * Picks the exception for a failed response. With a body, a parsed PlayBackException is kept
     * when its code is neither 401 nor 500 or above. For example, 403 keeps it, while 401 or 503
     * becomes ApiException(code, message). A missing body or a parse failure also yields
     * ApiException.
     */
    private fun playBackErrorConverter(code: Int, message: String, body: ResponseBody?): RuntimeException =
        if (body != null) {
            try {
                // If fromJson returns null, such as for a literal JSON null, the cast throws. That
                // lands in the catch below and falls back to ApiException.
                val playBackException =
                    moshi.adapter(PlayBackException::class.java).fromJson(body.source()) as PlayBackException
                // The HTTP status is passed to copy, and the check below reads code from the copy
                // rather than from the parsed object.
                val copied = playBackException.copy(code)
                // Unauthorized and server errors fall back to a generic ApiException
                if (copied.code != 401 && copied.code < 500) copied else ApiException(code, message)
            } catch (error: Throwable) {
                Timber.e(error)
                ApiException(code, message)
            }
        } else ApiException(code, message)
}

/*
 * Implements PlayBackRepository by sending every override to a fetch method that calls
 * PlaybackDataSource with the stored supportRetry flag. The fetch method then turns the ApiResult
 * into a Result. On success, the API body goes through the private extension mappers at the
 * bottom, which build domain models from constructor arguments given in order. On error, the
 * type's EMPTY model is paired with the Throwable from asError, so callers read failure from
 * Result.error and never catch it. The mappers call no services and keep no state; they only
 * change enums, convert Instants to Dates and pick stream URLs.
 */
@file:OptIn(ExperimentalTime::class)

package valvovia

import com.belroro.repositories.Result
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Content
import com.belroro.repositories.models.DownloadsStreams
import com.belroro.repositories.models.DrmType
import com.belroro.repositories.models.LiveStatus
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.PlayBackEpisode
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.models.PlayBackTrailer
import com.belroro.repositories.models.PlayBackVideo
import com.belroro.repositories.models.Season
import com.belroro.repositories.models.Streams
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.exceptions.ApiException

import com.belroro.core.network.impl.internal.datasource.playback.PlaybackDataSource
import java.util.Date
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.ConsumeDateApi
import ru.obverix.core.network.api.models.common.LicenseTypeApi
import ru.obverix.core.network.api.models.common.LiveStatusApi
import ru.obverix.core.network.api.models.common.SeasonApi
import ru.obverix.core.network.api.models.common.VideoQualityApi
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.common.playback.PlayBackEpisodeApi
import ru.obverix.core.network.api.models.common.playback.PlayBackOptionsApi
import ru.obverix.core.network.api.models.common.playback.PlayBackTrailerApi
import ru.obverix.core.network.api.models.common.playback.PlayBackVideoApi
import ru.obverix.core.network.api.models.common.playback.PlaybackContentApi
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi
import ru.obverix.core.network.api.models.common.playback.StreamsApi
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi

/**
 * The core-network copy of the playback repository: each call goes to [dataSource] (with the
 * supportRetryAccessFeature flag [supportRetry]) and maps the API model to the live one, the
 * EMPTY model with the error when the call fails.
 */
internal class PlaybackSourceImpl(
    private val dataSource: PlaybackDataSource,
    private val supportRetry: Boolean?
) : PlayBackRepository {

    /**
     * Sends the consumed-download request and maps the reply; the ConsumeDate here is the
     * unqualified type that consumeDownload builds from the model's date.
     */
    suspend fun fetchConsumedDownload(id: Long, consumeDate: ConsumeDate?): Result<PlayBackDownload> {
        // A null consumeDate is sent as ConsumeDateApi's default, the current time: Retrofit sends no null body.
        val date: ConsumeDateApi = consumeDate?.toEuropaModel() ?: ConsumeDateApi()
        // The when covers every ApiResult branch the code uses and yields the method's value; only
        // the 204 path leaves early through its own return.
        return when (val response = dataSource.consumeDownload(id, date, supportRetry)) {
            is ApiResult.Success -> {
                // 204 means there is no body, so the default model is returned
                if (response.code == 204) {
                    // The check runs before response.value is read, so an empty 204 reply is never
                    // passed to toUserModel.
                    val model = PlayBackDownload.EMPTY
                    return Result(data = model)
                }
                val body = response.value
                // toUserModel maps the licence enum and turns the expiration, updatedAt and
                // createdAt Instants into java.util.Date.
                val user = body.toUserModel()
                Result(data = user)
            }

            is ApiResult.Error -> {
                // Transport failures become failed results and are not thrown.
                Result(PlayBackDownload.EMPTY, error = response.asError())
            }
        }

    }

    /**
     * Has the same shape as fetchPlaybackOptions and the same mapper; only the data-source
     * endpoint differs.
     */
    suspend fun fetchDownloadOptions(
        contentType: VideoType,
        id: Long
    ): Result<PlayBackOptions> {
        // Shadows the domain parameter with the API enum, so the rest of the method only sees
        // VideoTypeApi.
        val contentType = contentType.toLegacyMediaType()
        return when (val response = dataSource.getPlaybackDownloadOptions(contentType, id, supportRetry)) {
            is ApiResult.Success -> {
                val body = response.value
                val model = body.toDomainModel()

                Result(model)
            }

            is ApiResult.Error -> {
                // A failed call still returns a non-null model, PlayBackOptions.EMPTY, together
                // with the error from asError.
                Result(PlayBackOptions.EMPTY, response.asError())
            }
        }

    }

    suspend fun fetchPlaybackOptions(
        contentType: VideoType,
        id: Long
    ): Result<PlayBackOptions> {
        val contentType = contentType.toLegacyMediaType()
        // Uses the same VideoTypeApi conversion and the same retry flag as the download-options
        // call.
        return when (val response = dataSource.getPlaybackOptions(contentType, id, supportRetry)) {
            is ApiResult.Success -> {
                val body = response.value
                val model = body.toDomainModel()

                Result(model)
            }

            is ApiResult.Error -> {
                Result(PlayBackOptions.EMPTY, response.asError())
            }
        }

    }

    /**
     * The repository override adds nothing and hands the call straight to fetchPlaybackOptions.
     */
    override suspend fun getPlayBackOptions(type: VideoType, id: Long) = fetchPlaybackOptions(type, id)

    // ConsumeDate.EMPTY stands for "no date", as in the live repository.
    override suspend fun consumeDownload(id: Long, deviceId: com.belroro.repositories.models.ConsumeDate) =
        fetchConsumedDownload(id, if (deviceId == com.belroro.repositories.models.ConsumeDate.EMPTY) null else ConsumeDate(deviceId.consumeDate))

    /**
     * Delegates to fetchDownloadOptions, whose reply uses the same PlayBackOptions mapping.
     */
    override suspend fun getPlayBackDownloadOptions(type: VideoType, id: Long) = fetchDownloadOptions(type, id)
}

/** The HTTP error body (a PlayBackApiError) or an ApiException when there is none; else the transport error. */
private fun ApiResult.Error<*>.asError(): Throwable = when (this) {
    is ApiResult.Error.HttpError -> body as? Throwable ?: ApiException(code, "empty error body")
    is ApiResult.Error.NetworkError -> error
    is ApiResult.Error.UnknownError -> error
}

/**
 * Carries the Date's epoch milliseconds into a kotlin.time Instant; toDate below does the reverse
 * at the same millisecond precision.
 */
private fun ConsumeDate.toEuropaModel() = ConsumeDateApi(Instant.fromEpochMilliseconds(consumeDate.time))

// The constants carry the same names in both enums.
private fun VideoType.toLegacyMediaType(): VideoTypeApi = when (this) {
    // The when has no else branch, so a new VideoType constant stops compilation until it gets a
    // mapping here.
    VideoType.SERIES -> VideoTypeApi.Series
    VideoType.SEASON -> VideoTypeApi.Season
    VideoType.EPISODE -> VideoTypeApi.Episode
    VideoType.MOVIE -> VideoTypeApi.Movie
    VideoType.COLLECTION -> VideoTypeApi.Collection
    VideoType.EXTERNAL_LINK -> VideoTypeApi.ExternalLink
    VideoType.TV_MOVIE -> VideoTypeApi.TvMovie
    VideoType.TRAILER -> VideoTypeApi.Trailer
    VideoType.TV -> VideoTypeApi.Tv
    VideoType.TV_CHANNEL -> VideoTypeApi.TvChannel
    VideoType.GENRE -> VideoTypeApi.Genre
    VideoType.BROADCAST_CATEGORY -> VideoTypeApi.BroadcastCategory
    VideoType.CATEGORY -> VideoTypeApi.Category
    VideoType.UNKNOWN -> VideoTypeApi.Unknown
}

/**
 * Keeps the millisecond part of the Instant and drops any finer part.
 */
private fun Instant.toDate() = Date(toEpochMilliseconds())

/**
 * The arguments are positional and must follow PlayBackDownload's constructor order; licence types
 * map as Svod to SUBSCRIPTION, Tvod to RENT and Est to FOREVER.
 */
private fun PlayBackDownloadApi.toUserModel() = PlayBackDownload(
    id, contentId, episodeId, accountId, deviceHash,
    when (licenseType) {
        LicenseTypeApi.Svod -> LicenseType.SUBSCRIPTION
        LicenseTypeApi.Tvod -> LicenseType.RENT
        LicenseTypeApi.Est -> LicenseType.FOREVER
        LicenseTypeApi.Unknown -> LicenseType.UNKNOWN
    },
    rightsHolderId, isUsage, expiration.toDate(), ruleId, updatedAt.toDate(), createdAt.toDate()
)

// The top-level DRM block gives the options' Widevine licence URL.
private fun PlayBackOptionsApi.toDomainModel() = PlayBackOptions(
    episode = episode.toDomainModel(),
    video = video.toDomainModel(),
    liveBroadcast = liveBroadcast.toDomainModel(),
    trailer = trailer.toDomainModel(),
    streams = streams.toStreams(),
    download = download.toUserModel(),
    licenseWidevine = drm.widevine.licenseUrl
)

/**
 * Positional: id, title, url, webUrl in Content's constructor order.
 */
private fun PlaybackContentApi.toContent() = Content(id, title, url, webUrl)

/**
 * Seventeen positional image fields; a new field in VideoAssets or a reordering needs a matching
 * change here.
 */
private fun VideoAssetsApi.toAssets() = VideoAssets(
    productLogo, productPoster, productBackgroundMobile, vProductBackground, hProductBackground, freezeFrame,
    productItemCover, genreCover, stub, videoPromoTitleV, videoPromoTitleH, kidsBannerBackground, verticalPoster,
    videoBannerTitleH, videoBannerTitleV, videoBannerBackgroundH, videoBannerBackgroundV
)

/**
 * The season's series is rebuilt as Season.Series, and its assets go through the same toAssets
 * mapping as the season's own.
 */
private fun SeasonApi.toSeason() = Season(
    id, title, originalTitle, seasonNumber, number, assets.toAssets(), url, webUrl, playbackUrl, episodeCount,
    Season.Series(series.id, series.title, series.productPoster, series.assets.toAssets()), published
)

/**
 * Nested content, season and assets are mapped by the helpers above; ageRestrictions is passed to
 * AgeMarkData.valueOf as it stands.
 */
private fun PlayBackEpisodeApi.toDomainModel() = PlayBackEpisode(
    id, number, title, nextEpisode, content.toContent(), season.toSeason(), position, openingCreditsOffset,
    storyStartOffset, storyEndOffset, duration, free, rusSubtitles, assets.toAssets(),
    AgeMarkData.valueOf(ageRestrictions), PlayBackEpisode.RightsHolder(rightsHolder.id, rightsHolder.title)
)

private fun PlayBackTrailerApi.toDomainModel() =
    PlayBackTrailer(id, title, description, isMain, content.toContent(), duration)

/**
 * Every LiveStatusApi constant maps to the LiveStatus of the same name; licence URLs, key ids and
 * thumbUrl are passed through unchanged.
 */
private fun PlayBackVideoApi.toDomainModel() = PlayBackVideo(
    id,
    when (status) {
        LiveStatusApi.Announcement -> LiveStatus.Announcement
        LiveStatusApi.Live -> LiveStatus.Live
        LiveStatusApi.Processing -> LiveStatus.Processing
        LiveStatusApi.Record -> LiveStatus.Record
        LiveStatusApi.Unknown -> LiveStatus.Unknown
    },
    duration, drm.toDrmTypes(), streams.toStreams(), downloads.toDownloadsStreams(), licenseWidevine,
    licensePlayready, licenseFairplay, fpsCertificate, widevineKeyId, playreadyKeyId, thumbUrl
)

// The API names only a Widevine licence; a video has that DRM when its licence URL is set.
private fun PlaybackDrmApi.toDrmTypes(): List<DrmType> =
    if (widevine.licenseUrl.isNotEmpty()) listOf(DrmType.WIDEVINE) else emptyList()

// The live link is one manifest: the adaptive ("auto") one first, else the best quality; the
// unprotected links stand in when there is no Widevine one.
private fun StreamsApi.ProtocolApi.toStreamLink(): Streams.StreamLink {
    // The fallback applies to the whole map: when widevine has any entry, none is ignored even if
    // the wanted qualities are only in none.
    val links = widevine.ifEmpty { none }
    // Example: links {Hd: "a", Sd: "b"} has no Unknown or FullHd, so Hd gives "a".
    val url = listOf(VideoQualityApi.Unknown, VideoQualityApi.FullHd, VideoQualityApi.Hd, VideoQualityApi.Sd)
        .firstNotNullOfOrNull { links[it] } ?: ""
    // Only the widevine slot is filled, even when the URL came from the none map.
    return Streams.StreamLink(widevine = url)
}

/**
 * dash, mss and hls are positional, in Streams' constructor order.
 */
private fun StreamsApi.toStreams() = Streams(dash.toStreamLink(), mss.toStreamLink(), hls.toStreamLink())

// Download links per quality; the API has no "ld" quality.
private fun StreamsApi.ProtocolApi.toDownloadLink(): DownloadsStreams.DownloadLink {
    // Uses the same map-level fallback as toStreamLink: none is read only when widevine is empty.
    val links = widevine.ifEmpty { none }
    // Example: links {Sd: "s", Unknown: "u"} give sd "s", hd "" and fhd "u", since FullHd is
    // missing and Unknown stands in for it.
    return DownloadsStreams.DownloadLink(
        widevine = DownloadsStreams.DownloadLinkData(
            sd = links[VideoQualityApi.Sd] ?: "",
            hd = links[VideoQualityApi.Hd] ?: "",
            fhd = links[VideoQualityApi.FullHd] ?: links[VideoQualityApi.Unknown] ?: ""
        )
    )
}

/**
 * Builds one download link per protocol, in the dash, mss, hls order of the constructor.
 */
private fun StreamsApi.toDownloadsStreams() =
    DownloadsStreams(dash.toDownloadLink(), mss.toDownloadLink(), hls.toDownloadLink())

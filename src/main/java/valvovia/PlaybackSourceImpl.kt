package valvovia

import com.belroro.repositories.models.VideoType

import com.belroro.core.network.impl.internal.datasource.playback.PlaybackDataSource

internal class PlaybackSourceImpl(
    private val source: PlaybackSourceHolder
) : PlaybackRepository {

    override suspend fun fetchConsumedDownload(id: Long, consumeDate: ConsumeDate?): DataResult {
        // A null consumeDate is passed on as a null date.
        val date: ConsumeDateDto? = consumeDate?.toEuropaModel()
        // These casts throw ClassCastException if the holder carries another config or data source
        // type.
        val options = (source.config as PlaybackConfig).options
        return when (val response = (source.dataSource as PlaybackDataSource).consumeDownload(id, date, options)) {
            is ApiSuccess -> {
                // 204 means there is no body, so the default model is returned
                if (response.code == 204) {
                    val model = DefaultSettings.createDefault()
                    return DataSuccess(value = model)
                }
                // Only non-204 success responses reach here and map their body.
                val body = response.value
                val user = body.toUserModel()
                DataSuccess(value = user)
            }

            is ApiFailure -> {
                // Transport failures become DataFailure values and are not thrown.
                DataFailure(error = response.asError())
            }
        }

    }

    override suspend fun fetchDownloadOptions(
        contentType: VideoType,
        id: Long
    ): DataResult {
        // Shadows the parameter; the data source takes the legacy media type.
        val contentType = contentType.toLegacyMediaType()
        val options = (source.config as PlaybackConfig).options
        return when (val response = (source.dataSource as PlaybackDataSource).getPlaybackDownloadOptions(contentType, id, options)) {
            is ApiSuccess -> {
                val body = response.value
                val model = body.toDomainModel()

                DataSuccess(model)
            }

            is ApiFailure -> {
                DataFailure(response.asError())
            }
        }

    }

    override suspend fun fetchPlaybackOptions(
        contentType: VideoType,
        id: Long
    ): DataResult {
        val contentType = contentType.toLegacyMediaType()
        val options = (source.config as PlaybackConfig).options
        return when (val response = (source.dataSource as PlaybackDataSource).getPlaybackOptions(contentType, id, options)) {
            is ApiSuccess -> {
                val body = response.value
                val model = body.toDomainModel()

                DataSuccess(model)
            }

            is ApiFailure -> {
                DataFailure(response.asError())
            }
        }

    }
}

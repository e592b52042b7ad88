/*
 * Polls a restrictions schedule for the listener's channels until the coroutine is cancelled, and
 * publishes each round's result as a RestrictionSchedule in playback.progress. Each round asks the
 * API about one channel, picked by handler.retryCount. That index moves to the next channel when a
 * response lacks a model list or the request throws, and wraps to zero after the last channel. A
 * round with no usable result still publishes a schedule, with no restrictions and timestamp -1,
 * then the loop waits before the next round.
 */
package valvovia

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.welsavia.channelone.tv1player.api.entries.RestrictionsResult
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun CoroutineScope.pollRestrictions(playback: VideoPlaybackScope) {
    while (isActive) {
        val handler = playback.listener ?: continue
        val channelIds = handler.channelIds
        val callback = handler.callback
        val restrictionApiModel: RestrictionsResult? = if (channelIds.isNotEmpty()) {
            // retryCount indexes channelIds directly, so it must stay between 0 and size - 1. With
            // three channels and repeated empty answers it runs 0, 1, 2, 0.
            val channelId = channelIds[handler.retryCount]
            try {
                val response = handler.api.getRestrictionsSchedule(channelId).execute()
                if (response.isSuccessful) {
                    val restrictionsResult = response.body()
                    // A null body or a null model list advances the channel and yields no result.
                    // A non-null list, even an empty one, is kept and the index stays put.
                    if (restrictionsResult?.restrictionApiModels == null) {
                        if (handler.retryCount < (channelIds.size - 1)) {
                            ++handler.retryCount
                        } else {
                            handler.retryCount = 0
                        }
                        null
                    } else restrictionsResult
                } else {
                    // A non-success status is reported with its code but leaves retryCount alone,
                    // so the same channel is asked again next round.
                    callback.onRequestError(response.code(), channelId, HttpRequestException(response.code()))
                    null
                }
            } catch (exception: Exception) {
                // Only three exception types reach a callback: malformed JSON goes to
                // onParseError, a timeout is reported as 504 and an unknown host as 404. Any other
                // Exception is caught without a report, and every caught exception still advances
                // the channel.
                when (exception) {
                    is MalformedJsonException -> {
                        callback.onParseError(channelId, exception)
                    }

                    is SocketTimeoutException -> {
                        callback.onRequestError(504, channelId, HttpRequestException(504))
                    }

                    is UnknownHostException -> {
                        callback.onRequestError(404, channelId, HttpRequestException(404))
                    }
                }
                if (handler.retryCount < (channelIds.size - 1)) {
                    ++handler.retryCount
                } else {
                    handler.retryCount = 0
                }
                null
            }
        } else null
        val restrictions = ArrayList<Restriction>()
        val models = restrictionApiModel?.restrictionApiModels
        if (models != null) {
            for (model in models) {
                // A null model still adds an entry, with empty rule lists and the constructor's
                // other defaults.
                val restriction = if (model == null) {
                    Restriction(
                        allowedRegions = ArrayList(),
                        blockedRegions = ArrayList(),
                        allowedNetworks = ArrayList(),
                        blockedNetworks = ArrayList(),
                    )
                } else {
                    // Times are multiplied by the Long 1000L, so the product is computed in Long;
                    // for example, 1700 becomes 1700000. A missing time becomes -1 and a missing
                    // enabled flag becomes false.
                    Restriction(
                        model.startTime?.let { it * 1000L } ?: -1L,
                        model.endTime?.let { it * 1000L } ?: -1L,
                        RestrictionMapper.mapRules(model.allowedRegions),
                        RestrictionMapper.mapRules(model.blockedRegions),
                        RestrictionMapper.mapRules(model.allowedNetworks),
                        RestrictionMapper.mapRules(model.blockedNetworks),
                        model.enabled ?: false,
                    )
                }
                restrictions.add(restriction)
            }
        }
        // The timestamp is scaled by 1000 in the same way, and -1 marks a round without a usable
        // response.
        val timestamp = if (restrictionApiModel != null) restrictionApiModel.timestamp * 1000L else -1L
        val progress = RestrictionSchedule(restrictions, timestamp)
        playback.progress = progress
        // Pauses for playback.startPosition between rounds. Cancellation during the delay throws
        // and ends the loop.
        delay(playback.startPosition)
    }
}

/*
 * Polls the ad injection schedule for the given id and applies each result to the player: the ad
 * injection list, the linear advertisement flag and the TVIS on/off state. Any failed request,
 * error response or empty id is replaced by a schedule with no injections, so the player state is
 * still updated on every pass. HTTP errors, timeouts and unknown hosts go to the repository's
 * secondary error listener; other exceptions are dropped silently. With singleFetch the loop runs
 * once; otherwise it repeats every repeatIntervalMillis until the coroutine is cancelled.
 */
package ru.welsavia.channelone.tv1player.player

import com.google.gson.stream.MalformedJsonException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.entries.AdInjectSchedule
import ru.welsavia.channelone.tv1player.util.AdvertInjectionsRepository
import ru.welsavia.channelone.tv1player.util.HttpRequestException

internal suspend fun ModernValvoroTVPlayer.launchAdScheduleFetcher(
    adSchedulesId: String,
    singleFetch: Boolean,
    repeatIntervalMillis: Long,
) = coroutineScope {

    // Without a repository the function returns at once and leaves every player field untouched.
    val repository: AdvertInjectionsRepository =
        playerDataSource.advertInjectionsRepository ?: return@coroutineScope

    val apiErrorListener: SecondaryApiErrorListener = repository.secondaryApiErrorListener

    while (isActive) {
        val schedule: AdInjectSchedule? =
            if (adSchedulesId.isEmpty()) {
                // An empty id sends no request and is handled like a failed fetch, which clears
                // the injections.
                null
            } else {
                // execute() is a blocking call made on whatever dispatcher the caller runs this
                // function on.
                try {
                    val response = repository
                        .adInjectionScheduleApi
                        .getAdInjectionSchedule(adSchedulesId)
                        .execute()

                    if (response.isSuccessful) {
                        response.body()
                    } else {
                        apiErrorListener.onErrorWithCode(
                            response.code(),
                            adSchedulesId,
                            HttpRequestException(response.code()),
                        )
                        null
                    }
                } catch (error: Exception) {
                    when (error) {
                        is MalformedJsonException -> {
                            error.message
                            apiErrorListener.onError(
                                adSchedulesId,
                                error,
                            )
                        }
                        is SocketTimeoutException -> {
                            // A timeout is reported as if the server had answered 504.
                            apiErrorListener.onErrorWithCode(
                                504,
                                adSchedulesId,
                                HttpRequestException(504),
                            )
                        }
                        is UnknownHostException -> {
                            // A host that cannot be resolved is reported as if the server had
                            // answered 404.
                            apiErrorListener.onErrorWithCode(
                                404,
                                adSchedulesId,
                                HttpRequestException(404),
                            )
                        }
                        else -> Unit
                    }
                    null
                }
            }

        val fallbackSchedule: AdInjectSchedule =
            schedule ?: AdInjectSchedule(adInjections = ArrayList(0))

        val adInjections = fallbackSchedule.adInjections ?: emptyList()
        adInjections.also { this@launchAdScheduleFetcher.adInjections = it }

        val linearAllowed: Boolean = fallbackSchedule.isLinearAdvertisementAllowed
        // The linear advertisement update runs only when the flag switches from allowed to not
        // allowed. It is launched on the player's own scope on the main thread, so it is not a
        // child of this coroutineScope.
        if (!linearAllowed && linearAllowed != this@launchAdScheduleFetcher.isLinearAdvertisementAllowed) {
            this@launchAdScheduleFetcher.launch(Dispatchers.Main) {
                adManager.updateLinearAdvertisement()
            }
        }
        this@launchAdScheduleFetcher.isLinearAdvertisementAllowed = linearAllowed

        val tvisEnabled: Boolean = fallbackSchedule.isTvisEnabled
        if (tvisEnabled != isTvisEnabled) {
            if (tvisEnabled) {
                startTvisIfNeeded()
            } else {
                tvisSdk?.cancel()
                tvisSdk = null
            }
        }
        this@launchAdScheduleFetcher.isTvisEnabled = tvisEnabled

        // For example, with 60000 the loop fetches, applies the result, waits 60 s and then
        // fetches again. The check after the delay ends the loop if cancellation arrived while
        // waiting.
        if (!singleFetch && isActive) {
            delay(repeatIntervalMillis)
        }

        if (singleFetch || !isActive) {
            break
        }
    }
}

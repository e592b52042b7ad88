/*
 * Polls an ad-injection schedule and copies its flags and injection list into the
 * AdPlaybackController. Each pass of load fetches the schedule from adUrl through the repository
 * API and reports failed requests to the repository listener. When nothing is fetched it uses a
 * built-in schedule. It then updates pendingAds, initialized and adEnabled, and posts change
 * callbacks on the main dispatcher. With once set it stops after one pass; otherwise it waits
 * intervalMs between passes until the scope is cancelled.
 */
package valvovia

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.api.entries.AdInjectSchedule
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AdScheduleLoader(private val viewModel: AdPlaybackController, private val adUrl: String?, private val once: Boolean, private val intervalMs: Long) {
    
    //<editor-fold desc="Loader">
    suspend fun load(scope: CoroutineScope) {
        // Without a data source or repository, load returns at once and nothing is fetched or
        // updated.
        val ds = this.viewModel.playerDataSource ?: return
        val repo = ds.advertInjectionsRepository ?: return
        while (scope.isActive) {
            val errorListener = repo.listener
            var schedule: AdInjectSchedule? = null
            if (this.adUrl != null && this.adUrl.isNotEmpty()) {
                try {
                    val response = repo.api.getAdInjectionSchedule(this.adUrl).execute()
                    if (response.isSuccessful()) {
                        schedule = response.body()
                    } else {
                        val code = response.code()
                        errorListener.reportApiError(code, this.adUrl, HttpRequestException(response.code()))
                    }
                } catch (e: Exception) {
                    if (e is MalformedJsonException) {
                        errorListener.reportError(this.adUrl, e)
                    } else if (e is SocketTimeoutException) {
                        errorListener.reportApiError(504, this.adUrl, HttpRequestException(504))
                    } else if (e is UnknownHostException) {
                        errorListener.reportApiError(404, this.adUrl, HttpRequestException(404))
                    }
                }
            }
            
            if (schedule == null) {
                schedule = AdInjectSchedule(ArrayList(0), 0.0, true, true)
            }
            
            val injections = schedule.getAdInjections() ?: emptyList()
            
            this.viewModel.pendingAds = injections
            
            val started = schedule.isLinearAdvertisementAllowed()
            if (!started) {
                // Inside this branch started is false, so the callback fires only when initialized
                // was true, that is, when linear ads change from allowed to disallowed.
                if (started != this.viewModel.initialized) {
                    this.viewModel.launch(Dispatchers.Main) {
                        viewModel.onLinearAdvertisementDisabled()
                    }
                }
            }
            
            this.viewModel.initialized = started
            
            val enabled = schedule.isTvisAllowed()
            // The old value is compared before the assignment, so onTvisAllowedChanged fires only
            // when the flag changes, not on every poll.
            val changed = enabled != this.viewModel.adEnabled
            this.viewModel.adEnabled = enabled
            if (changed) {
                this.viewModel.launch(Dispatchers.Main) {
                    viewModel.onTvisAllowedChanged(enabled)
                }
            }
            
            // In once mode there is no delay. Otherwise, cancelling the scope during delay ends
            // load by throwing a cancellation exception out of the loop.
            if (!this.once && scope.isActive) {
                delay(this.intervalMs)
            }
            
            if (this.once || !scope.isActive)
                break
        }
    }
    //</editor-fold>
}

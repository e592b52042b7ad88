/*
 * Loads a remote config for a URL and hands it to the controller. The URL is resolved through the
 * ConfigStore and then rewritten. The rewritten URL is tried first, and the original only if that
 * does not succeed. Each failure kind maps to an error id, while a usable config goes to
 * ConfigSyncCoroutine along with the URL that produced it. EventUtils is cleared and snapshotted
 * before any fetch, and buffering ends false on every exit.
 */
package valvovia


import ru.welsavia.channelone.tv1player.player.model.ErrorId
import java.util.concurrent.CancellationException

class ConfigFetchCoroutine(private val viewModel: TvPlayerController, private val url: String) {
    suspend operator fun invoke() {
        try {
            EventUtils.clear()
            EventUtils.snapshot = EventUtils.takeSnapshot()
            val originalUrl = (viewModel.sessionStorage as ConfigStore).resolve(url)
            val transformedUrl = UrlRewriter.rewrite(originalUrl)
            // finalUrl follows whichever URL's result is used, so it must be reset to originalUrl
            // before the retry that ConfigSyncCoroutine later sees.
            val finalUrl = Ref(0)
            finalUrl.value = transformedUrl
            var result: FetchResult = zb0.a0(ga3.c, ConfigLoadCoroutine(transformedUrl, viewModel.analyticsTracker as AnalyticsTrackerImpl, viewModel.sessionStorage, null))
            // Fall back to the unmodified URL when the rewritten one did not succeed
            if (result !is FetchResult.Success) {
                finalUrl.value = originalUrl
                result = zb0.a0(ga3.c, ConfigLoadCoroutine(originalUrl, viewModel.analyticsTracker as AnalyticsTrackerImpl, viewModel.sessionStorage, null))
            }
            viewModel.buffering.set(false)
            when (result) {
                is FetchResult.Timeout -> viewModel.reportError(ErrorId.API0IU, null)
                is FetchResult.Failure -> viewModel.reportError(ErrorId.API0DE, null)
                is FetchResult.NoNetwork -> viewModel.reportError(ErrorId.API0NW, null)
                is FetchResult.Success -> {
                    // A Success with no config, or whose a() is null, is reported as API0DE, the
                    // same id as Failure.
                    val remoteConfig = result.response.config()?.a()
                    if (remoteConfig == null) {
                        viewModel.reportError(ErrorId.API0DE, null)
                    }
                    if (remoteConfig != null) {
                        zb0.a0(kv8.a, ConfigSyncCoroutine(remoteConfig, viewModel, finalUrl, remoteConfig, null))
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before the general handler so a cancelled fetch reports no
            // error.
            Logger2
        } catch (e: Exception) {
            // Any other exception is reported as API0NW, the same id as NoNetwork.
            viewModel.buffering.set(false)
            Logger2
            viewModel.reportError(ErrorId.API0NW, null)
        } finally {
            // Runs on every path, cancellation included, so buffering always ends false.
            viewModel.buffering.set(false)
        }
    }
}

/*
 * Waits the configured delay, then cancels the host's running restrictions job and, when a config
 * URL is set, starts a new one that loads the forced capping config.
 */
package valvovia

import kotlinx.coroutines.delay
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RemoteConfigSync(val config: RemoteConfig, val host: TvPlayerController) {

	suspend fun sync() {
		delay(config.forcedCappingConfigLoadAfterPlayerStartMs)

		val url = config.forcedCappingConfigUrl
		val timeoutMs = config.forcedCappingConfigReloadAfterMs
		val controller = host

		// Replace any running restrictions job
		val job = controller.restrictionsJob
		job?.cancel(null)
		controller.restrictionsJob = null

		// With no URL, restrictionsJob stays null after the cancel.
		url?.let {
			controller.restrictionsJob = controller.viewModelScope.launch {
				controller.loadForcedCappingConfig(it, timeoutMs)
			}
		}
	}
}

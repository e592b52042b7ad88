package valvovia

import kotlinx.coroutines.delay
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import kotlinx.coroutines.Delay

class RemoteConfigSync(val config: RemoteConfig, val host: TvPlayerController) {

	suspend fun sync() {
		Delay.delay(config.Q())

		val url = config.S()
		val timeoutMs = config.R()
		val controller = host

		// Replace any running restrictions job
		val job = controller.restrictionsJob
		job?.cancel(null)
		controller.restrictionsJob = null

		// A null URL only cancels the previous job. No new restrictions job is started.
		url?.let {
			controller.restrictionsJob = CoroutineLauncher2.launch(controller.coroutineScope) {
				controller.loadForcedCappingConfig(it, timeoutMs)
			}
		}
	}
}

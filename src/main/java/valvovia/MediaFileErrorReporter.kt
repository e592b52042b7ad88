/*
 * Reports a media-file playing error to the creative's trackers (null without a creative) in a
 * coroutine launched on the player, without waiting.
 */
package valvovia

import kotlinx.coroutines.launch
import ru.valvoro.models.ErrorTracking

class MediaFileErrorReporter(val player: AdPlayer) {

	fun run() {
		val error = ErrorTracking.MediaFilePlayingError()
		val trackers = player.creative?.trackers

		player.launch {
			player.reportError(trackers, error)
		}
	}
}

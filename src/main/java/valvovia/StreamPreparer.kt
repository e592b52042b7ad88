package valvovia

import com.belroro.repositories.models.VideoType
import kotlinx.coroutines.delay
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.AttemptCounter

/**
 * The retry loop behind [PlaybackController.prepareStream]: asks for access to one item, waiting
 * 2000 ms before each request, until access is granted or the attempts are used up. Starting from
 * 0, one refused request raises the counter to 1 and ends the loop with null.
 */
class StreamPreparer(
    private val attempts: AttemptCounter,
    private val controller: PlaybackController,
    private val contentType: VideoType,
    private val contentId: Long,
) {
    suspend fun run(): AccessCheckResult? {
        if (attempts.attempts >= 1) return null
        delay(2000L)
        while (true) {
            val access = controller.config.checkAccess(contentType, contentId, false)
            if (access.result == AccessGranted) {
                return access
            }
            attempts.attempts++
            if (attempts.attempts >= 1) return null
            delay(2000L)
        }
    }
}

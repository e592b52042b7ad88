/*
 * Runs as a suspend block taking a CoroutineScope, where the public constructor used fixes the
 * kind and how code, owner and id are read. The service form clears a notification, re-queues the
 * stored download and restarts the worker; the host form forwards id and code to whichever handler
 * is current when the block runs.
 */
package valvovia

import androidx.core.app.NotificationManagerCompat
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.services.RestoreDownloadService
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 puts a download back into the queue and restarts processing,
 * kind 1 hands an id and a code to the host's current handler.
 */
class RestoreDownloadAction private constructor(
    val kind: Int,
    val code: Int,
    val owner: Any,
    val id: Long,
) : suspend (CoroutineScope) -> Unit {

    constructor(notificationId: Int, service: RestoreDownloadService, downloadId: Long) :
        this(0, notificationId, service, downloadId)

    constructor(host: PlaybackHost, id: Long, code: Int) : this(1, code, host, id)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val service = owner as RestoreDownloadService
                // A code of 0 skips cancelling, so no notification is touched.
                if (code != 0) {
                    val baseContext = service.baseContext
                    NotificationManagerCompat.from(baseContext).cancel(null, code)
                }
                // A missing download is skipped, but the worker is still started below.
                val item: DownloadItem? = service.downloadRepository.getDownloadById(id)
                if (item != null) {
                    val queued = item.copy(state = DownloadState.QUEUED)
                    service.downloadRepository.saveDownload(queued)
                }
                service.downloadHelper.startDownloadWorker()
            }
            else -> {
                // With no current handler the action ends without doing anything.
                val handler = (owner as PlaybackHost).handlerSource.current() ?: return
                handler.handle(id, code)
            }
        }
    }
}

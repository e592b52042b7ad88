/*
 * Wraps four separate coroutine bodies behind one suspend function type that takes a
 * CoroutineScope. One body consumes a stored download through a worker's service and maps the
 * network result to a work result. One runs a scroll animation while keeping node flags and
 * pending requests in step. One picks the due in-app from a scheduler's queue under a mutex, and
 * one handles a download action for the current user and content type. Only the scroll and in-app
 * bodies use the scope passed to invoke.
 */
package valvovia


import com.belroro.repositories.models.DownloadState
import com.belroro.R
import com.belroro.workers.ConsumeDownloadWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.belroro.repositories.models.VideoType

/**
 * Suspend block run in a [CoroutineScope]; each constructor selects one of the bodies below.
 */
class DownloadSuspendLambda2 private constructor(
    private val block: suspend (CoroutineScope) -> Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(node: AnimatedScrollNode, state: ScrollAnimationState, spec: ScrollSpec, value: Long) :
        this({ scope -> animateScroll(scope, node, state, spec, value) })

    constructor(worker: ConsumeDownloadWorker, downloadId: Long, params: ConsumeParams) :
        this({ consumeDownload(worker, downloadId, params) })

    constructor(mutex: Mutex, scheduler: InAppScheduler) :
        this({ scope -> showReadyInApp(scope, mutex, scheduler) })

    constructor(viewModel: ContentViewModel, contentType: VideoType, contentId: Long, action: DownloadAction) :
        this({ handleDownloadAction(viewModel, contentType, contentId, action) })

    /**
     * Passes the caller's scope to the chosen body; the consume and download-action bodies ignore
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = block(scope)
}

/**
 * Consumes the content of a stored download and updates the stored item with the outcome.
 */
private suspend fun consumeDownload(worker: ConsumeDownloadWorker, downloadId: Long, params: ConsumeParams): Any? {
    // A download id with no stored item ends the work with a null result and no service call.
    val item = worker.downloadsDao.getById(downloadId) ?: return null
    return when (val result = worker.consumeService.consume(item.contentId, params)) {
        is NetworkSuccess -> {
            val info = result.data
            // An EMPTY info leaves the stored expiry untouched, but the work still reports
            // success.
            if (info != ConsumeInfo.EMPTY) {
                val updated = item.copy(expiresAt = info.expirationDate.time)
                worker.downloadsDao.updateAll(listOf(updated))
            }
            WorkSuccess()
        }
        is NetworkFailure -> {
            // Only a missing connection asks for a retry. Any other failure marks the item
            // NOT_AVAILABLE and reports success, so the work is not retried.
            if (result.error is NoConnectionError) {
                WorkRetry()
            } else {
                worker.downloadsDao.updateAll(listOf(item.copy(status = DownloadState.NOT_AVAILABLE)))
                WorkSuccess()
            }
        }
    }
}

private suspend fun animateScroll(
    scope: CoroutineScope,
    node: AnimatedScrollNode,
    state: ScrollAnimationState,
    spec: ScrollSpec,
    value: Long,
): Any? {
    // Holds the cancellation cause so the finally block can hand it to cancelAll; it stays null
    // when the scroll ends normally or fails with another exception.
    var cancellation: CancellationException? = null
    val job = scope.coroutineContext.job
    try {
        node.isAnimationRunning = true
        node.scrollController.scroll(ScrollPriority.Default, ScrollAnimationLambda(state, node, spec, value, job, null))
        // Pending requests are resumed only after the scroll call returns without throwing.
        node.requests.resumeAll()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        // Runs on every exit path, so the running and tracking flags are always cleared and any
        // requests still waiting are cancelled.
        node.isAnimationRunning = false
        node.requests.cancelAll(cancellation)
        node.isTracking = false
    }
    return Unit
}

/**
 * Emits the first in-app whose show time has come and drops the other ready ones.
 */
private suspend fun showReadyInApp(scope: CoroutineScope, mutex: Mutex, scheduler: InAppScheduler): Any? {
    mutex.withLock {
        // The pending timer is cancelled before the queue is read, and scheduleNext below sets up
        // the next one.
        scheduler.timerJob?.cancel(null)
        val queue = scheduler.queue
        // Read once, so the winner and the discarded entries are judged against the same cutoff.
        val now = System.currentTimeMillis()
        // The head is removed only if its showTime is at or before now; a head that is not yet due
        // means no winner and nothing is emitted.
        val winner = queue.peek()?.takeIf { it.showTime <= now }?.let { queue.poll() }
        if (winner != null) {
            val inApp = winner.inApp
            scope.log("Winner found: " + inApp.id + ". Emitting to show.")
            scheduler.inAppFlow.emit(Pair(inApp, winner.duration))
            // Drains every further entry at the head that is already due, so these entries are
            // logged and dropped instead of being shown later.
            do {
                val other = queue.peek()?.takeIf { it.showTime <= now }?.let { queue.poll() }
                scope.log("Discarding other ready In-App: " + other?.inApp?.id)
            } while (other != null)
        }
        // Runs whether or not a winner was found, still inside the lock.
        scheduler.scheduleNext()
    }
    return Unit
}

private suspend fun handleDownloadAction(
    viewModel: ContentViewModel,
    contentType: VideoType,
    contentId: Long,
    action: DownloadAction,
): Any? {
    // Without a user id, the only effect is a sign-up snackbar.
    if (viewModel.getUserId() == null) {
        viewModel.showSnackbar(R.string.snackbar_please_signup_download)
        return Unit
    }
    val repository = viewModel.videoRepository
    // Non-episode content is looked up by the view model's series id and the first match is taken;
    // an episode is looked up by its own content id.
    val download = if (contentType != VideoType.EPISODE) {
        repository.findBySeriesId(viewModel.seriesId, listOf(viewModel.getUserId()!!)).firstOrNull()
    } else {
        repository.findByContentId(contentId, listOf(viewModel.getUserId()!!))
    }
    // Delete removes an existing download, and the click is tracked only for episodes; with no
    // download it does nothing.
    if (action == DeleteDownload) {
        if (download != null) {
            if (contentType == VideoType.EPISODE) {
                trackEvent(
                    viewModel.analytics,
                    AnalyticsAction.CLICK,
                    viewModel.analyticsScreen.current(),
                    AnalyticsParamsLambda(18, download),
                    4,
                )
            }
            viewModel.downloadManager.deleteDownload(download.item.id)
        }
    } else if (action != CancelDownload) {
        if (download != null) {
            val item = download.item
            viewModel.downloadManager.toggleDownload(item.url, item.id)
        } else {
            trackEvent(
                viewModel.analytics,
                AnalyticsAction.CLICK,
                viewModel.analyticsScreen.current(),
                ContentAnalyticsLambda(contentId, 3),
                4,
            )
            val manager = viewModel.downloadManager
            // Series-level content is enqueued under the series id, and episodes under their
            // content id.
            val id = if (contentType != VideoType.EPISODE) viewModel.seriesId else contentId
            val quality = viewModel.content.qualitySettings.selected()
            val title = viewModel.content.title
            val requests = listOf(DownloadRequest(contentType, id, quality, title))
            // Enqueueing runs in the download manager's own scope, so this body returns without
            // waiting for it.
            manager.coroutineScope.launch(block = EnqueueDownloadsLambda(manager, requests, null))
        }
    } else if (download != null) {
        viewModel.downloadManager.deleteDownload(download.item.id)
    }
    return Unit
}

/*
 * Gathers suspend helpers for four jobs: image fetching and result building with an optional
 * memory-cache write, priority-based exclusive mutations, handling a loaded download, and building
 * one non-linear ad view. The class keeps no fields. Shared state lives in the passed holders,
 * such as the mutation holder's current job and mutex, and the coordinator's system callbacks and
 * memory cache. consumeDownload passes a not-found failure to enqueueWorker, which schedules one
 * unique background job per download id.
 */
package valvovia

import androidx.compose.animation.core.MutationInterruptedException
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.belroro.workers.ConsumeDownloadWorker
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.valvoro.tvis.models.EmptyVastError
import ru.valvoro.tvis.models.UnableFetchNonLinearAds

class ConsumeDownloadJob {
    /**
     * Delegates to coordinator.fetch with the same arguments and returns its value unchanged.
     */
    suspend fun resolveImage(
        coordinator: ConsumeCoordinator,
        source: ImageSource,
        options: FetchOptions,
        request: DownloadRequest,
        extra: Any?,
        cacheKeys: CacheKeyHolder,
        callback: ResultCallback2,
    ): Any? = coordinator.fetch(source, options, request, extra, cacheKeys, callback)

    suspend fun buildImageResult(
        coordinator: ConsumeCoordinator,
        request: DownloadRequest,
        extra: Any?,
        cacheKeys: CacheKeyHolder,
        callback: ResultCallback2,
        imageRequestOptions: ImageRequestOptions?,
        cacheHolder: ConfigHolder2?,
    ): SuccessResult2 {
        val executeResult = coordinator.execute(request, extra, cacheKeys, callback)

        // Registers the memory callbacks once, or shuts them down when the loader is gone
        val systemCallbacks = coordinator.systemCallbacks
        synchronized(systemCallbacks) {
            val loader = systemCallbacks.loaderRef.get()
            if (loader != null) {
                // A null context means the callbacks are not registered yet. Setting it inside the
                // lock before registering keeps a second caller from registering them again.
                if (systemCallbacks.context == null) {
                    val context = loader.options.context
                    systemCallbacks.context = context
                    context.registerComponentCallbacks(systemCallbacks)
                }
            } else {
                systemCallbacks.shutdown()
            }
        }

        // Tracks whether the put below ran, so the result carries the memory key only when the
        // image is really cached.
        var isCached = false
        // The cache is written only when there is a key, the policy allows writes and the image
        // may be shared. Otherwise isCached stays false.
        if (imageRequestOptions != null &&
            request.memoryCachePolicy.writeEnabled &&
            executeResult.image.isShareable()
        ) {
            val memoryCache =
                (coordinator.memoryCacheService.imageLoader as LoaderCore).options.memoryCacheLazy.value
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any>()
                extras["coil#is_sampled"] = executeResult.isSampled
                val diskCacheKey = executeResult.diskCacheKey
                // A missing disk key is left out of the extras rather than stored as null.
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = executeResult.image
                val immutableExtras = toImmutableMap(extras)
                synchronized(memoryCache.lock) {
                    val size = image.size()
                    // A negative size throws IllegalStateException before the put, so the cache
                    // never receives it.
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    memoryCache.strongCache.put(imageRequestOptions, image, immutableExtras, size)
                    isCached = true
                }
            }
        }

        // The key slot is null unless the put ran. The last flag is false when cacheHolder is
        // null.
        return SuccessResult2(
            executeResult.image,
            request,
            executeResult.dataSource,
            if (isCached) imageRequestOptions else null,
            executeResult.diskCacheKey,
            executeResult.isSampled,
            cacheHolder != null && cacheHolder.placeholderCached,
        )
    }

    /**
     * Runs block under holder.mutex after cancelling any current mutation of equal or lower
     * priority. A caller with lower priority than the current one gets CancellationException, and
     * block never runs.
     */
    suspend fun mutate(
        holder: MutationState,
        scope: MutationPriority,
        block: suspend () -> Any?,
        context: CoroutineScope,
    ): Any? {
        val newJob = MutationJob(scope, context.coroutineContext[Job]!!)
        // If another caller swaps the slot between get and compareAndSet, the loop re-reads it and
        // repeats the priority check.
        while (true) {
            val currentJob = holder.current.get()
            if (currentJob != null && newJob.priority.compareTo(currentJob.priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (holder.current.compareAndSet(currentJob, newJob)) {
                // Cancelling the replaced job lets it leave the mutex so that withLock below can
                // proceed.
                currentJob?.job?.cancel(null)
                break
            }
        }
        return holder.mutex.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if it still holds this job, so a newer mutation that
                // replaced it is not wiped.
                holder.current.compareAndSet(newJob, null)
            }
        }
    }

    /**
     * Follows the same protocol as mutate, except that the replaced job is cancelled with
     * MutationInterruptedException as its cause.
     */
    suspend fun mutateInterrupting(
        holder: AnimationMutationState,
        scope: AnimationMutationPriority,
        block: suspend () -> Any?,
        context: CoroutineScope,
    ): Any? {
        val newJob = MutatorJob(scope, context.coroutineContext[Job]!!)
        while (true) {
            val currentJob = holder.current.get()
            if (currentJob != null && newJob.priority.compareTo(currentJob.priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (holder.current.compareAndSet(currentJob, newJob)) {
                currentJob?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                break
            }
        }
        return holder.mutex.withLock {
            try {
                block()
            } finally {
                holder.current.compareAndSet(newJob, null)
            }
        }
    }

    /**
     * A result that is neither DownloadSuccess nor DownloadFailure leads to no call to either
     * onResult or handleError.
     */
    suspend fun consumeDownload(
        holder: DownloadItemHolder,
        listener: DownloadListener,
        onResult: (PlaybackData) -> Unit,
        source: String,
    ) {
        val download = holder.item

        val result = withContext(Dispatchers.IO) {
            listener.loadDownload(holder)
        }

        // Built once before branching, so every path uses the same playback data.
        val playbackData = toPlaybackData(download)

        if (result is DownloadSuccess) {
            val payload = result.data
            // onResult runs only after saveDownload has returned.
            withContext(Dispatchers.IO) {
                listener.saveDownload(payload, holder)
            }
            onResult(playbackData)
        }

        if (result is DownloadFailure) {
            val error = result.error
            if (error is ConsumeNotFoundState) {
                val downloadId = holder.record.downloadId
                // Ids of zero or below are not scheduled, but onResult is still called.
                if (downloadId > 0L) {
                    enqueueWorker(listener.workManager, downloadId)
                }
                onResult(playbackData)
            } else {
                // Other errors are passed to the listener along with onResult, and the listener
                // decides whether to invoke it.
                listener.handleError(
                    error,
                    true,
                    null,
                    source,
                    onResult,
                    false,
                    download.position,
                    download.mediaInfo,
                    playbackData.metadata,
                    true,
                )
            }
        }
    }

    private fun enqueueWorker(
        workManager: WorkManager,
        downloadId: Long,
    ) {
        // Each download id gets its own name, e.g. id 42 gives "ConsumeDownloadWorker_42".
        val workName = "ConsumeDownloadWorker_$downloadId"

        // get() waits on the calling thread for the list. An empty list passes the check below,
        // because all on no elements is true.
        val statuses = workManager.getWorkInfosForUniqueWork(workName).get()

        // Enqueue again only when every earlier work under this name has succeeded
        if (!statuses.all { it.state == WorkInfo.State.SUCCEEDED }) {
            return
        }

        val payload = workDataOf(
            "DOWNLOAD_ID_KEY" to downloadId,
            "CONSUME_DATE_KEY" to Calendar.getInstance().time.time,
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workPayload = OneTimeWorkRequest.Builder(ConsumeDownloadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(payload)
            .addTag(workName)
            .build()

        // The check above has already returned if any earlier work under this name is not
        // succeeded, so this request follows only succeeded work or none.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, workPayload)
    }

    /**
     * Returns at most one entry, a view mapped to its response. Once a view exists, the remaining
     * loaders and creatives are skipped.
     */
    suspend fun resolveAdsTrackers(viewModel: MediaAdRequestFactory): Map<Any?, Any?> {
        val views = HashMap<Any?, Any?>()
        for (loader in viewModel.loaders) {
            if (!views.isEmpty()) {
                continue
            }
            // A loader that returns null is passed over without any error report.
            val response = loader.load() ?: continue
            // An empty creatives list is reported to the bus and to the session listener, if any.
            // The loop below then does nothing for this response.
            if (response.creatives.isEmpty()) {
                AdErrorBus.report(EmptyVastError())
                viewModel.session?.errorListener?.onError(EmptyVastError())
            }
            for (creative in response.creatives) {
                // Only VastCreative entries are considered, and only while no view exists.
                if (!(views.isEmpty() && creative is VastCreative)) {
                    continue
                }
                // Picks the first resource whose type is supported and listed by the session. With
                // no session, nothing matches and the else branch reports an error.
                val resource = creative.resources.firstOrNull { candidate ->
                    val type = candidate.type
                    if (type == ResourceType.NOT_SUPPORTED) {
                        return@firstOrNull false
                    }
                    val session = viewModel.session
                    session != null && type in session.supportedTypes
                }
                if (resource != null) {
                    var url = resource.url
                    val session = viewModel.session
                    if (session != null) {
                        // The resolved url replaces the original only when it is non-null.
                        val resolved = session.urlResolver.resolve(url)
                        if (resolved != null) {
                            url = resolved
                        }
                    }
                    val type = resource.type
                    val selected = AdResource(url, type)
                    val resources = listOf(NonLinearResource(url, type))
                    val nonLinearAd = NonLinearAd(
                        creative.width,
                        creative.height,
                        creative.scalable,
                        creative.clickThrough,
                        resources,
                        response.adEvents,
                        creative.clickTrackers.toList(),
                        creative.viewTrackers.toList(),
                        response.adTrackers,
                        creative.creativeEvents,
                        creative.duration,
                        AdDisplayMode.NORMAL,
                    )
                    val view = withContext(Dispatchers.Main) {
                        viewModel.createView(nonLinearAd)
                    }
                    views[view] = response
                    viewModel.viewUrls[view] = selected.url
                } else {
                    // Failure for this creative is reported and an EmptyInclusive event is
                    // dispatched, but the loop goes on, so a later VastCreative can still yield a
                    // view.
                    AdErrorBus.report(UnableFetchNonLinearAds())
                    viewModel.session?.errorListener?.onError(UnableFetchNonLinearAds())
                    viewModel.getMulticast().dispatch(EmptyInclusive(viewModel, 0))
                }
            }
        }
        return views
    }
}

/*
 * Runs one of six player view-model jobs as a resumable suspend state machine chosen by [variant].
 * The jobs are: loading behavior and stats flags (0), loading the device flag (1), reporting a
 * progress event (2), syncing playback preferences (3), updating a stored counter then reselecting
 * and writing metrics state (4), and building the list of completed downloads (5; any other value
 * also runs this). invoke builds a fresh copy through create and starts it, and label records
 * where a suspended call should resume. Each write to viewModel.playerState goes through a
 * compare-and-set retry loop around PlayerUiState.copyDefault, so concurrent writers do not
 * overwrite each other's changes.
 */
package valvovia


import com.belroro.repositories.models.DownloadState
import com.belroro.compose.player.PlayerViewModel
import kotlin.coroutines.Continuation

/** Suspend block behind several player view model jobs; [variant] picks the job to run. */
class InitCoroutineBlock(
    @JvmField val viewModel: PlayerViewModel,
    continuation: Continuation<*>?,
    @JvmField val variant: Int,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 at start and 1 after the first suspending call; variant 0 also uses 2 after
     * its second preference read. A value not handled by the running variant throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Variants 0 to 4 keep their number; any other value becomes 5, matching invokeSuspend's else
     * branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant) {
            0 -> return InitCoroutineBlock(viewModel, completion, 0)
            1 -> return InitCoroutineBlock(viewModel, completion, 1)
            2 -> return InitCoroutineBlock(viewModel, completion, 2)
            3 -> return InitCoroutineBlock(viewModel, completion, 3)
            4 -> return InitCoroutineBlock(viewModel, completion, 4)
            else -> return InitCoroutineBlock(viewModel, completion, 5)
        }
    }

    /**
     * p1 must be a TaskScope and p2 a Continuation. Each call starts a new instance at label 0
     * rather than reusing this one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val continuation = p2 as Continuation<*>
        when (variant) {
            0 -> return (create(scope, continuation) as InitCoroutineBlock).invokeSuspend(Unit)
            1 -> return (create(scope, continuation) as InitCoroutineBlock).invokeSuspend(Unit)
            2 -> return (create(scope, continuation) as InitCoroutineBlock).invokeSuspend(Unit)
            3 -> return (create(scope, continuation) as InitCoroutineBlock).invokeSuspend(Unit)
            4 -> return (create(scope, continuation) as InitCoroutineBlock).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as InitCoroutineBlock).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        when (variant) {
            0 -> {
                val playerState = viewModel.playerState
                val playerPreferences = viewModel.playerPreferences
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // Step 0 reads the behavior flag and step 1 resumes with that flag as the result.
                // Step 2 resumes with the stats flag and skips straight to the stats write, since
                // the behavior write already happened before the second read.
                val step = label
                val statsFlag: Any?
                if (step != 2) {
                    val behaviorFlag: Any?
                    if (step != 0) {
                        if (step != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                        behaviorFlag = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        label = 1
                        // Reads BEHAVIOR_FLAG_KEY with false passed as the default. The call
                        // returns either the value or COROUTINE_SUSPENDED, in which case result
                        // carries the value on resume.
                        behaviorFlag = playerPreferences.store.get(PlayerPreferences.BEHAVIOR_FLAG_KEY, false, this)
                        if (behaviorFlag === suspended) {
                            return suspended
                        }
                    }
                    val behaviorEnabled = behaviorFlag as Boolean
                    while (true) {
                        val current = playerState.value
                        val uiState = current as PlayerUiState
                        if (playerState.compareAndSet(
                                current,
                                PlayerUiState.copyDefault(
                                    uiState, null, null, null, null, null, null, null, null, null,
                                    BehaviorState.copyDefault(uiState.behaviorState, behaviorEnabled, null, null, null, 14),
                                    null, false, false, false, null, 32255,
                                ),
                            )
                        ) {
                            // The second read starts only after the compare-and-set succeeds, so a
                            // suspension here does not repeat the behavior write on resume.
                            label = 2
                            val statsResult = playerPreferences.store.get(PlayerPreferences.STATS_FLAG_KEY, false, this)
                            if (statsResult === suspended) {
                                return suspended
                            }
                            statsFlag = statsResult
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    statsFlag = result
                }
                // Both flag reads are cast straight to Boolean, so the store must hand back a
                // Boolean for these keys.
                val statsEnabled = statsFlag as Boolean
                while (true) {
                    val current = playerState.value
                    val uiState = current as PlayerUiState
                    // statsState is rebuilt from the uiState read in this pass of the loop, so a
                    // retry starts from the latest value.
                    if (playerState.compareAndSet(
                            current,
                            PlayerUiState.copyDefault(
                                uiState, null, null, null, null, null, null, null,
                                StatsState.copyDefault(uiState.statsState, null, null, statsEnabled, false, 11),
                                null, null, null, false, false, false, null, 32639,
                            ),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            1 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                val deviceFlag: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    deviceFlag = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val playbackPreferences = viewModel.playbackPreferences
                    label = 1
                    // Same pattern as variant 0 but with true passed as the default; the flag goes
                    // into deviceState along with two 0.0f values.
                    deviceFlag = playbackPreferences.store.get(PlaybackPreferences.DEVICE_FLAG_KEY, true, this)
                    if (deviceFlag === suspended) {
                        return suspended
                    }
                }
                val deviceEnabled = deviceFlag as Boolean
                val playerState = viewModel.playerState
                while (true) {
                    val current = playerState.value
                    val uiState = current as PlayerUiState
                    if (playerState.compareAndSet(
                            current,
                            PlayerUiState.copyDefault(
                                uiState, null, null, null,
                                DeviceState.copyDefault(uiState.deviceState, deviceEnabled, 0.0f, 0.0f, 6),
                                null, null, null, null, null, null, null, false, false, false, null, 32759,
                            ),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Timestamp is sent in seconds
                    val event = ProgressEvent(System.currentTimeMillis() / 1000L, viewModel.firstEvent)
                    // firstEvent is captured into the event and cleared before the report is made,
                    // so the next event built here carries false even if this report fails.
                    viewModel.firstEvent = false
                    val progressRepository = viewModel.progressRepository
                    // episodeId comes from the playerArgs value current at the moment the event is
                    // built, cast to PlayerArgs.
                    val episodeId = (viewModel.playerArgs.value as PlayerArgs).episodeId
                    label = 1
                    if ((progressRepository as ProgressRepositoryImpl).report(episodeId, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val playbackPreferences = viewModel.playbackPreferences
                    label = 1
                    // Only suspends on the sync; nothing is written to the UI state afterwards.
                    if (playbackPreferences.sync(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val playbackPreferences = viewModel.playbackPreferences
                    label = 1
                    // Updates COUNTER_KEY with default 0 through PreferenceLambdas(15). The
                    // reselection and metrics write below run only after this update completes.
                    if (playbackPreferences.store.update(
                            PlaybackPreferences.COUNTER_KEY,
                            0,
                            PreferenceLambdas(15),
                            this,
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                // Reapplies lastSelection on the view model before writing metricsState.
                viewModel.select(viewModel.lastSelection)
                val playerState = viewModel.playerState
                while (true) {
                    val current = playerState.value
                    val uiState = current as PlayerUiState
                    if (playerState.compareAndSet(
                            current,
                            PlayerUiState.copyDefault(
                                uiState, null, null, null, null, null, null, null, null, null, null, null,
                                false, false, false,
                                MetricsState.copyDefault(uiState.metricsState, false, 0.0f, false, 6),
                                16383,
                            ),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                val downloads: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    downloads = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The repository's current episodes value is cast to an Iterable of
                    // EpisodeEntry, and only each entry's id is kept.
                    val episodes = (viewModel.repository as DefaultAccountManager).episodes.value as Iterable<*>
                    val ids = ArrayList<Any?>(CollectionSizes.sizeOrDefault(episodes, 10))
                    for (episode in episodes) {
                        ids.add((episode as EpisodeEntry).id)
                    }
                    // The ids are stored on the view model and then read back from it for the
                    // downloads query.
                    viewModel.episodeIds = ids
                    val downloadsRepository = viewModel.downloadsRepository
                    val contentId = (viewModel.playerArgs.value as PlayerArgs).contentId
                    val episodeIds = viewModel.episodeIds
                    label = 1
                    // Queried for the current contentId. This result, or the resumed result on
                    // label 1, must be an Iterable of DownloadRecord.
                    downloads = (downloadsRepository as DownloadsRepositoryImpl).getDownloads(contentId, episodeIds)
                    if (downloads === suspended) {
                        return suspended
                    }
                }
                // DownloadComparators(4) decides both the order of records within a season and the
                // order in which seasons are first met.
                val sorted = (downloads as Iterable<*>).sortedWith(DownloadComparators(4))
                // Group downloads by season number, keeping sort order
                val groups = LinkedHashMap<Int, Any?>()
                // For example, sorted records a, b in season 2 and c in season 1 give groups {2:
                // [a, b], 1: [c]}, so season 2's items come first in the final list.
                for (record in sorted) {
                    val seasonNumber = (record as DownloadRecord).item.seasonNumber
                    var bucket = groups[seasonNumber]
                    if (bucket == null) {
                        bucket = ArrayList<Any?>()
                        groups[seasonNumber] = bucket
                    }
                    (bucket as MutableList<Any?>).add(record)
                }
                // Starts from a mutable copy of EmptyItems.empty and receives each season's mapped
                // items in group order.
                val episodeItems = EmptyItems.empty.toMutableList<Any?>()
                for (entry in groups.entries) {
                    val records = entry.value as Iterable<*>
                    val completed = ArrayList<Any?>()
                    // Only records whose status is DownloadState.COMPLETED become items, so a
                    // season with none adds nothing.
                    for (record in records) {
                        if ((record as DownloadRecord).state.status == DownloadState.COMPLETED) {
                            completed.add(record)
                        }
                    }
                    val mapped = ArrayList<Any?>(CollectionSizes.sizeOrDefault(completed, 10))
                    for (record in completed) {
                        val defaultOrder = EpisodeItem.defaultOrder
                        val download = (record as DownloadRecord).item
                        val resources = viewModel.resources
                        val id = download.contentId
                        val subtitle = DownloadLabels.describe(download, resources)
                        val season = SeasonInfo(download.seasonNumber, 0, 4087)
                        val poster = ImageInfo(download.posterUrl, null, null, download.posterFallbackUrl, 65501, null)
                        val duration = download.duration
                        var title = download.title
                        // An empty title falls back to originalTitle; the fallback itself is not
                        // checked for emptiness.
                        if (title.length == 0) {
                            title = download.originalTitle
                        }
                        val progress = download.progress
                        mapped.add(
                            EpisodeItem(
                                id, subtitle, season, poster, null, null, duration, title, null, null, true,
                                progress, false, null, null, true, null, 95024,
                            ),
                        )
                    }
                    // Each season's items are re-sorted with DownloadComparators(5) before being
                    // appended, so that order applies within a season, not across the whole list.
                    episodeItems.addAll(mapped.sortedWith(DownloadComparators(5)))
                }
                val playerState = viewModel.playerState
                // Same compare-and-set retry as the other variants, written as a do-while. The tab
                // flag is true only for more than one completed item: 1 item gives false, 2 give
                // true.
                do {
                    val current = playerState.value
                    val uiState = current as PlayerUiState
                } while (!playerState.compareAndSet(
                        current,
                        PlayerUiState.copyDefault(
                            uiState, null, null, null, null,
                            TabState.copyDefault(uiState.tabState, false, null, episodeItems.size > 1, false, null, false, false, 123),
                            null, null, null, null, null, null, false, false, false, null, 32751,
                        ),
                    )
                )
                // Assigned after the tab state write, holding the same list whose size set the
                // flag.
                viewModel.downloadedEpisodes = episodeItems
                return Unit
            }
        }
    }
}

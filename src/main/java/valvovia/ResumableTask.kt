/*
 * Bundles six unrelated suspend jobs into one function object: the private constructor stores a
 * case number plus whichever fields a job needs, and invoke picks the job by that number. The
 * public constructors fix the number for the image decode (2), image execute-and-cache (3),
 * guarded mutation (4) and settings-observer (5) jobs. The owner constructor takes the number from
 * the caller, which is how the session refresh (0) and download state (1) jobs are chosen. Fields
 * a job does not use stay null, and each job force-unwraps or casts only its own, so a constructor
 * and number that do not match fail at invoke time.
 */
package valvovia

import com.belroro.utils.NetworkType

import kotlinx.coroutines.Dispatchers
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings

import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.VideoProgress
import com.belroro.workers.DownloadStateWorker

import java.util.Date

/**
 * Implements suspend (Any?) -> Any?, so it can be passed wherever a one-argument suspend lambda is
 * expected; the argument is a ScopeHandle for jobs 0 and 4, a ValueCollector for the default job,
 * and ignored by jobs 1 to 3.
 */
class ResumableTask private constructor(
    private val caseId: Int,
    private val owner: Any? = null,
    private val engine: ImageEngine? = null,
    private val request: ImageRequestSpec? = null,
    private val data: Any? = null,
    private val options: DecodeOptions? = null,
    private val eventListener: ImageEventListener? = null,
    private val cacheKey: CacheKey? = null,
    private val chain: InterceptorChain? = null,
    private val fetchOutputRef: ValueRef? = null,
    private val componentsRef: ValueRef? = null,
    private val optionsRef: ValueRef? = null,
    private val resolver: ContentResolver? = null,
    private val uri: Uri? = null,
    private val observer: SettingsObserver? = null,
    private val channel: SignalChannel? = null,
    private val context: Context? = null,
    private val priority: MutationPriority? = null,
    private val guard: MutationGuard? = null,
    private val block: (suspend () -> Any?)? = null
) : suspend (Any?) -> Any? {

    /**
     * Execute-and-cache job (3); cacheKey and chain may be null, which only disables caching and
     * the placeholder flag in the result.
     */
    constructor(
        engine: ImageEngine,
        request: ImageRequestSpec,
        data: Any?,
        options: DecodeOptions,
        eventListener: ImageEventListener,
        cacheKey: CacheKey?,
        chain: InterceptorChain?
    ) : this(
        3,
        engine = engine,
        request = request,
        data = data,
        options = options,
        eventListener = eventListener,
        cacheKey = cacheKey,
        chain = chain
    )

    /**
     * Only 0 (owner is a SessionManager) and 1 (owner is a DownloadStateWorker) work here: other
     * numbers reach jobs whose fields this constructor leaves null.
     */
    constructor(owner: Any?, caseId: Int) : this(caseId, owner = owner)

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserver,
        channel: SignalChannel,
        context: Context
    ) : this(
        5,
        resolver = resolver,
        uri = uri,
        observer = observer,
        channel = channel,
        context = context
    )

    /**
     * Decode job (2); the three refs are stored rather than their elements, so their contents are
     * read only when the job runs.
     */
    constructor(
        engine: ImageEngine,
        fetchOutputRef: ValueRef,
        componentsRef: ValueRef,
        request: ImageRequestSpec,
        data: Any?,
        optionsRef: ValueRef,
        eventListener: ImageEventListener
    ) : this(
        2,
        engine = engine,
        fetchOutputRef = fetchOutputRef,
        componentsRef = componentsRef,
        request = request,
        data = data,
        optionsRef = optionsRef,
        eventListener = eventListener
    )

    constructor(
        priority: MutationPriority,
        guard: MutationGuard,
        block: suspend () -> Any?
    ) : this(4, priority = priority, guard = guard, block = block)

    /**
     * Any number not listed, including 5, goes to the settings job, whose receiver cast then fails
     * unless a ValueCollector was passed.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> runFirst(receiver as ScopeHandle)
        1 -> runSecond()
        2 -> runThird()
        3 -> runFourth()
        4 -> runFifth(receiver as ScopeHandle)
        else -> runSixth(receiver as ValueCollector)
    }

    private suspend fun runFirst(scope: ScopeHandle): Any? {
        val sessionManager = owner as SessionManager
        val tokenStore = sessionManager.tokenStore
        val errorState = sessionManager.errorState
        val api = sessionManager.api

        // Every cache is cleared before any fetch runs; the cast throws if a cache is not a
        // CachedSource.
        for (cache in sessionManager.caches.values) {
            (cache as CachedSource).clear()
        }

        // A failed fetch both records an error state and publishes false; only a success publishes
        // the server value, which may itself be null.
        val flagOutcome = api.fetchFlag() as Outcome
        if (flagOutcome is OutcomeFailure) {
            errorState.updateState(null, ErrorMapper.toApiErrorState(flagOutcome.error as ApiError))
        }
        val flag: Boolean? = when (flagOutcome) {
            is OutcomeSuccess -> (flagOutcome.value as FlagResponse).enabled
            is OutcomeFailure -> false
        }
        sessionManager.flagState.updateState(null, flag)

        // A null account ends the job here, so neither the UI updates nor the refresh request at
        // the end happen.
        val account = api.loadAccount() as Account? ?: return Unit

        ContextSwitch.runIn(Dispatchers.Main, SessionUiTask(sessionManager, account, null, 0))

        // A decode failure is logged and becomes an empty subject, but if no logger is set the
        // catch throws IllegalStateException, which escapes the job.
        val subject: String = try {
            TokenStore.decode(tokenStore, account.token).payload().subject()
        } catch (e: Throwable) {
            if (LoggerHolder.instance == null) {
                throw IllegalStateException("logger must be initialized first")
            }
            LogWriter.write(LogLevel.ERROR, LogCategory.SESSION, e, "error decode token")
            ""
        }

        // No usable token could be decoded, so a fresh one is requested
        if (subject.length == 0) {
            val tokenOutcome = api.fetchToken() as Outcome
            if (tokenOutcome is OutcomeSuccess) {
                // A blank token counts as none, so the stored token changes only on a successful
                // fetch with non-blank text.
                var token: String? = tokenOutcome.value as String
                if (token!!.isBlank()) {
                    token = null
                }
                if (token != null) {
                    tokenStore.token.updateState(null, token)
                }
            }
        }

        // This and the next two loads share one pattern: a failure records an error state and a
        // fallback (AccountInfo.DEFAULT or an empty list) is used, so the UI update below still
        // runs with partial data.
        val infoOutcome = api.fetchAccountInfo() as Outcome
        if (infoOutcome is OutcomeFailure) {
            errorState.updateState(null, ErrorMapper.toApiErrorState(infoOutcome.error as ApiError))
        }
        val accountInfo = when (infoOutcome) {
            is OutcomeSuccess -> infoOutcome.value
            is OutcomeFailure -> AccountInfo.DEFAULT
        } as AccountInfo

        val entriesOutcome = api.fetchEntries() as Outcome
        if (entriesOutcome is OutcomeFailure) {
            // Entry failures carry a DataError, so they go through the data mapper rather than the
            // API mapper.
            errorState.updateState(null, ErrorMapper.toDataErrorState(entriesOutcome.error as DataError))
        }
        val entries = when (entriesOutcome) {
            is OutcomeSuccess -> entriesOutcome.value
            is OutcomeFailure -> emptyList<Any?>()
        } as List<*>

        val listOutcome = sessionManager.listSource.load() as Outcome
        if (listOutcome is OutcomeFailure) {
            errorState.updateState(null, ErrorMapper.toApiErrorState(listOutcome.error as ApiError))
        }
        val loaded = when (listOutcome) {
            is OutcomeSuccess -> listOutcome.value as List<*>
            is OutcomeFailure -> emptyList<Any?>()
        }

        val extras = sessionManager.loadExtras() as SessionExtras

        // The UI update is skipped once the scope is inactive, yet the refresh request below is
        // sent either way.
        if (CoroutineUtils.isScopeActive(scope)) {
            ContextSwitch.runIn(
                Dispatchers.Main,
                SessionUpdateTask(sessionManager, accountInfo, entries, loaded, extras, null, 0)
            )
        }

        sessionManager.send(RefreshRequest)
        return Unit
    }

    private suspend fun runSecond(): Any? {
        val worker = owner as DownloadStateWorker
        val progressRepository = worker.videoProgressRepository
        val downloadRepository = worker.downloadRepository

        // Example: an item with expiresAt 1000 checked at time 1500 becomes NOT_AVAILABLE, while
        // at exactly 1000 it stays COMPLETED because the test is strictly greater.
        val completed = (downloadRepository as DownloadRepositoryImpl)
            .getByStatuses(listOf(com.belroro.repositories.models.DownloadState.COMPLETED)) as List<DownloadItem>
        val time = Date().time
        // Completed downloads past their expiry time become unavailable
        val expired = completed
            .filter { time > it.expiresAt }
            .map { it.copy(status = com.belroro.repositories.models.DownloadState.NOT_AVAILABLE) }
        if (!expired.isEmpty()) {
            downloadRepository.updateAll(expired)
        }

        val inProgress = downloadRepository
            .getByStatuses(listOf(com.belroro.repositories.models.DownloadState.IN_PROGRESS)) as List<DownloadItem>
        val settings = worker.settings as DownloadSettingsImpl
        // With no stored value the setting counts as on.
        val wifiOnly = settings.store.get(DownloadSettingsImpl.WIFI_ONLY_KEY, true) as Boolean
        // Reads as (wifiOnly and not on wifi) or no network: with wifiOnly off, cellular leaves
        // downloads alone, but no network still parks every in-progress item as WAIT_CAPABILITY.
        if (wifiOnly && (worker.networkState as NetworkStateFlow).value != NetworkType.WIFI
            || (worker.networkState as NetworkStateFlow).value == NetworkType.NO_NETWORK
        ) {
            val waiting = inProgress.map { it.copy(status = com.belroro.repositories.models.DownloadState.WAIT_CAPABILITY) }
            if (!waiting.isEmpty()) {
                (worker.downloadRepository as DownloadRepositoryImpl).updateAll(waiting)
            }
        }

        val profiles = (worker.sessionManager as SessionManager).profiles.value as Iterable<Profile>
        val owners = profiles.map { it.id }
        // Progress sync is skipped with no network or when no profile exists, which also avoids
        // building an empty IN() list.
        if ((worker.networkState as NetworkStateFlow).value != NetworkType.NO_NETWORK && !owners.isEmpty()) {
            val dao = (progressRepository as VideoProgressRepositoryImpl).dao
            val builder = StringBuilder()
            builder.append("SELECT * FROM video_progress WHERE owner IN(")
            // The placeholder count follows owners.size, and the same owner list is passed to the
            // query block for binding.
            QueryUtil.appendPlaceholders(owners.size, builder)
            val query = builder.append(")").toString()
            val progressList = DbUtil.performBlocking(
                dao.database, true, false, QueryBlock(6, query, owners, dao)
            ) as List<VideoProgress>

            // Progress entries that were sent successfully are removed locally afterwards
            val synced = ArrayList<VideoProgress>()
            // Entries are sent one at a time; a failed send leaves that entry in the local table,
            // and only the successes are deleted below.
            for (progress in progressList) {
                val update = ProgressUpdate(progress.position, true)
                val outcome = (worker.videoProgressRepository as VideoProgressRepositoryImpl)
                    .syncProgress(progress.id, update) as Outcome
                if (outcome is OutcomeSuccess) {
                    synced.add(progress)
                }
            }
            if (!synced.isEmpty()) {
                DbUtil.performBlocking(dao.database, false, true, WriteBlock(22, dao, synced))
            }
        }

        // Waits 20000 milliseconds before reporting success, whatever the steps above did.
        DelayUtil.delayFor(CoroutineUtils.toDuration(20000L, DurationUnitType.MILLISECONDS))
        return WorkSuccess()
    }

    private suspend fun runThird(): Any? {
        return engine!!.decode(
            fetchOutputRef!!.element as FetchOutput,
            componentsRef!!.element as ComponentSet,
            request!!,
            data,
            optionsRef!!.element as DecodeOptions,
            eventListener!!
        )
    }

    private suspend fun runFourth(): Any? {
        val imageEngine = engine!!
        val imageRequest = request!!
        // The engine runs first; the callback and cache steps below act on its finished result.
        val result = imageEngine.execute(imageRequest, data, options!!, eventListener!!) as ExecuteResult

        val callbacks = imageEngine.systemCallbacks
        // Locked on the callbacks object: they are registered once, when no context is set yet,
        // and shut down when the loader reference is gone.
        synchronized(callbacks) {
            val imageLoader = callbacks.imageLoaderRef.get() as ImageLoaderImpl?
            if (imageLoader != null) {
                if (callbacks.context == null) {
                    val loaderContext = imageLoader.context
                    callbacks.context = loaderContext
                    loaderContext.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.shutdown()
            }
        }

        val cacheService = imageEngine.memoryCacheService
        val key = cacheKey
        var cached = false
        // The bitmap is stored only when writes are allowed, a memory cache exists, a key was
        // given and the drawable is a BitmapDrawable with a bitmap; any other drawable is returned
        // uncached.
        if (imageRequest.memoryCachePolicy.writeEnabled) {
            val memoryCache =
                (cacheService.imageLoader as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
            if (memoryCache != null && key != null) {
                val drawable = result.drawable as? BitmapDrawable
                val bitmap = drawable?.bitmap
                if (bitmap != null) {
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = result.isSampled
                    val diskCacheKey = result.diskCacheKey
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    // The key is rebuilt with immutable extras, and the stored extras record
                    // sampling and, when present, the disk cache key.
                    memoryCache.strongCache.set(
                        CacheKey(key.key, CollectionUtils.toImmutableMap(key.extras)),
                        bitmap,
                        CollectionUtils.toImmutableMap(extras)
                    )
                    cached = true
                }
            }
        }

        // The memory cache key is reported only when the bitmap was stored; the last flag is false
        // when there is no chain.
        return ImageSuccessResult(
            result.drawable,
            imageRequest,
            result.dataSource,
            if (cached) key else null,
            result.diskCacheKey,
            result.isSampled,
            chain != null && chain.isPlaceholderCached
        )
    }

    private suspend fun runFifth(scope: ScopeHandle): Any? {
        val mutationGuard = guard!!
        val job = scope.coroutineContext.get(JobKeys.JOB)!! as JobHandle
        // The owner pairs the priority with this coroutine's job, which must be present in the
        // scope's context or the !! throws.
        val mutationOwner = MutationOwner(priority!!, job)
        // tryMutate is called before the lock is taken; the lock then keeps block runs one at a
        // time.
        mutationGuard.tryMutate(mutationOwner)
        val lock = mutationGuard.lock
        lock.lock()
        try {
            try {
                return block!!.invoke()
            } finally {
                val current = mutationGuard.currentMutator
                // Clears the mutator only while it is still this owner: a failed compareAndSet is
                // retried while the value still equals this owner, and the loop stops once another
                // owner has replaced it.
                while (!current.compareAndSet(mutationOwner, null) && current.get() === mutationOwner) {
                }
            }
        } finally {
            // Released after the owner is cleared, even when the block throws.
            lock.unlock(null)
        }
    }

    private suspend fun runSixth(collector: ValueCollector): Any? {
        val contentResolver = resolver!!
        val settingsObserver = observer!!
        // Registered before the first wait so changes are observed from the start; false means
        // changes to descendant URIs are not reported.
        contentResolver.registerContentObserver(uri!!, false, settingsObserver)
        try {
            val iterator = SignalChannelIterator(channel!!)
            // Every change signal re-reads the current animator duration scale
            while (iterator.hasNext() as Boolean) {
                iterator.next()
                // Falls back to 1.0 when the global setting is absent.
                val scale = Settings.Global.getFloat(
                    context!!.contentResolver,
                    "animator_duration_scale",
                    1.0f
                )
                collector.emit(scale)
            }
        } finally {
            // Runs when the channel closes, when emit throws or when the coroutine is cancelled,
            // so the observer is never left registered by this job.
            contentResolver.unregisterContentObserver(settingsObserver)
        }
        return Unit
    }
}

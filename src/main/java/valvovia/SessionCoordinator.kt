/*
 * Runs session work on its own coroutine scope, built from baseContext, the element from
 * createEmptyRle and the SDK exception handler, after a listener is registered on eventBus.
 * awaitSession and runSetup collect update streams, while scheduleRefresh and launchTask start
 * jobs on that scope.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SessionCoordinator(
    private val store: SessionStore,
    private val repository: Marker8,
    baseContext: Precedence,
    private val navigator: SessionNavigator,
    private val eventBus: ErrorState,
    private val settings: UserVisitCounter,
    private val sessionSource: InAppMessageScheduler,
    private val connectivity: Clock,
    private val clock: TimeProvider,
) {
    private val coroutineScope: CoroutineScope

    init {
        eventBus.listeners.add(ActionSource(this, 0))
        val rle = createEmptyRle()
        val mergedContext = baseContext.plus(rle)
        val exceptionHandler = SdkCoroutineDefaults.exceptionHandler
        coroutineScope = CoroutineScope(mergedContext.plus(exceptionHandler))
    }

    /**
     * Typed Nothing, so it never returns normally; it suspends until the collection is cancelled
     * or fails.
     */
    suspend fun awaitSession(): Nothing =
        sessionSource.updates.flow.collect(SessionCollector(3, this))

    suspend fun runSetup() {
        val updates = (repository as DefaultMarker8).loadUpdates()
        updates.collect(ChainedCollector(CollectorDefaults.passThrough, CollectorBranch(this, null, 0)))
    }

    fun launchCleanup() {
        // Launched on LoggerHolder.backgroundScope, so this job does not get coroutineScope's
        // context or exception handler.
        LoggerHolder.backgroundScope.launch(block = InAppSyncCoroutine(navigator, null))
    }

    var currentJob: Job? = null

    fun scheduleRefresh() {
        // Only the latest job is kept, and the previous one is not cancelled here.
        currentJob = coroutineScope.launch(block = CollectorBranch(this, null, 1))
    }

    fun launchTask(): Job = coroutineScope.launch(
        context = ConfigErrorHandler(this@SessionCoordinator),
        block = CoordinatorStateSuspendLambda(this, null, 3)
    )

    companion object {
        val sharedLimiter = LogKey(5)
    }
}

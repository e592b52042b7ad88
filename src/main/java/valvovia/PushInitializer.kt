/*
 * Sets up push handlers for the given services under a mutex. Handlers are checked both before and
 * after locking, so later or concurrent calls return once handlers exist. It then starts an init
 * job for each available handler, waits for them with a 5000 ms limit and launches one follow-up
 * action.
 */
package valvovia

import com.belroro.AppDelegate

class PushInitializer(
    val services: List<*>,
    val delegate: AppDelegate,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (services.isEmpty()) {
            Logging.logError("initPushServices: Push services list is empty", PushServices, null)
            return
        }
        if (PushServices.handlers.isNotEmpty()) {
            SdkLogger.instance.debug(PushServices, "initPushServices: Push services already initialized")
            return
        }
        val mutex = PushServices.initMutex
        mutex.c()
        try {
            // Checked again now that the lock is held
            if (PushServices.handlers.isNotEmpty()) {
                SdkLogger.instance.debug(PushServices, "initPushServices: Push services already initialized")
                return
            }
            SdkLogger.instance.debug(
                PushServices,
                "initPushServices: " + services.joinToString(transform = PushServiceNames.instance)
            )
            PerfTimer.start("INIT_PUSH_SERVICES")
            // Assigned before the init jobs run, so a caller arriving meanwhile already returns
            // early. If no service is available, the list stays empty and the next call tries
            // again.
            PushServices.handlers = PushServices.createHandlers(services).filter { it.isAvailable(delegate) }
            val jobs = PushServices.handlers.map { service ->
                zb0.h(PushServices.scope, null, null, PushServiceInitAction(service, delegate, null, 0), 3)
            }
            // Completion time is logged and the follow-up action is launched only after this wait
            // returns.
            DeferredUtils.awaitAllWithTimeout(jobs, 5000L)
            Logging.logInfo(PushServices, "initPushServices completed in " + PerfTimer.elapsed("INIT_PUSH_SERVICES"))
            zb0.t(PushServices.scope, null, null, ContextAction(delegate, null, 13), 3)
        } finally {
            // Runs on every exit from the try, including the early return on the re-check.
            mutex.g(null)
        }
    }
}

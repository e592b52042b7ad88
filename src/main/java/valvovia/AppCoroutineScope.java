/*
 * Provides one app-wide coroutine scope as a singleton reached through INSTANCE. Its context joins
 * the main dispatcher with a single shared SupervisorJob.
 */
package valvovia;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AppCoroutineScope implements CoroutineScope {
    public static String label;

    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    public static final CompletableJob scopeContext = SupervisorKt.SupervisorJob(null);

    private AppCoroutineScope() {}

    @Override
    public final CoroutineContext getCoroutineContext() {
        Dispatchers backgroundDispatcher = Dispatchers.INSTANCE;
        // Builds the context on each call from the main dispatcher plus the one static
        // SupervisorJob, so a failing child does not cancel its siblings.
        return Dispatchers.getMain().plus(scopeContext);
    }
}

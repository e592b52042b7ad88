package valvovia

import android.app.Application
import android.os.Build
import io.sentry.IScope
import io.sentry.ScopeCallback

/**
 * Scope callbacks handed to Sentry.configureScope, one class for several callbacks picked by
 * kind. AppDelegate configures the scope with kind 3 at start: it tags events with the process
 * they came from, so crashes of the app's secondary processes can be told apart.
 */
class SentryCallbacks(private val kind: Int) : ScopeCallback {

    override fun run(scope: IScope) {
        when (kind) {
            3 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) scope.setTag("process", Application.getProcessName())
        }
    }
}

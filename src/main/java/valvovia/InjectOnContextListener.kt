package valvovia

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.belroro.TaskLauncher
import com.belroro.TaskLauncher_GeneratedInjector

/**
 * Injects the launcher activity's members through its Hilt component once a context first
 * exists. kind 1 is the launcher, the only kind there is.
 */
class InjectOnContextListener(private val activity: TaskLauncher, private val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        // The flag is set before injecting, so a repeated callback never injects twice.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as TaskLauncher_GeneratedInjector).injectTaskLauncher(activity)
        }
    }
}

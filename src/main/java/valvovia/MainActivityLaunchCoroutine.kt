/*
 * Collects UI events for MainActivity in one of four stages. Stage 1 re-runs stage 0 each time the
 * activity reaches STARTED, and stage 0 collects SharedStateHolder's flow with collector mode 0.
 * Every other stage re-runs stage 2 on RESUMED, and stage 2 collects StreamConstants.SHARED_FLOW
 * with collector mode 1.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belroro.compose.main.MainActivity

class MainActivityLaunchCoroutine(
	private val stage: Int,
	private val activity: MainActivity,
) {

	suspend fun run() {
        when (stage) {
            0 -> {
                SharedStateHolder.sharedFlow.flow.collect(MainActivityEventCollector(activity, 0))
            }

            1 -> {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MainActivityLaunchCoroutine(0, activity).run()
                }
            }

            2 -> {
                StreamConstants.SHARED_FLOW.collect(MainActivityEventCollector(activity, 1))
            }

            else -> {
                // repeatOnLifecycle cancels the collection when the activity drops below RESUMED
                // and restarts it when it resumes.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    MainActivityLaunchCoroutine(2, activity).run()
                }
            }
        }
	}
}

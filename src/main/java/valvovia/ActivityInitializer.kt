/*
 * Invoked as a factory, it builds an object for the owning activity, chosen by kind: 0 a reporter,
 * 1 a navigation input added to the activity's dispatcher, 2 a saved-state factory, and any other
 * value a back-pressed dispatcher.
 */
package valvovia

import android.os.Build
import android.os.Handler
import android.os.Looper

class ActivityInitializer(val owner: BaseActivity, val kind: Int) : () -> Any? {
    public override fun invoke(): Any? {
        return when (kind) {
            0 -> BaseActivity.createReporter(owner)

            1 -> {
                val value = NavigationInput()
                owner.navigationEventDispatcher.addInput(value)
                value
            }

            2 -> SavedStateFactory(owner.application, owner, owner.intent?.extras)

            else -> {
                val value = BackPressedDispatcher(ActivityRunnable(owner, 0))
                // On API 33 and up, a lifecycle observer is added directly when on the main
                // thread; from other threads, work is posted to the main looper instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(io.sentry.x7(11, owner, value))
                    } else {
                        owner.lifecycle.addObserver(BackInvokerObserver(0, value, owner))
                    }
                }
                value
            }

        }
    }
}

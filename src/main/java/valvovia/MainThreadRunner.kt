/*
 * Acts as a one-argument callback whose kind picks the behaviour: kind 0 runs the given function
 * on the main thread, and any other kind takes Unit and marks the owner ready.
 */
package valvovia

import android.os.Handler
import android.os.Looper

class MainThreadRunner(
    val owner: MainThreadOwner,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // Run on the main thread, posting through a lazily created handler when called elsewhere
                val function0 = value as Function0<Unit>
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    function0.invoke()
                } else {
                    // Created once and cached on owner, so later calls from other threads reuse
                    // it.
                    val handler = owner.handler ?: Handler(Looper.getMainLooper()).also {
                        owner.handler = it
                    }
                    handler.post(DeferredCallbackTask(2, function0))
                }
            }
            else -> {
                value as Unit
                owner.ready = true
            }
        }
    }
}

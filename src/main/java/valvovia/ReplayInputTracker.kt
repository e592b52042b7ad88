/*
 * Tracks the text input connections created for a view during a replay session. sessionRef holds
 * the current session holder. createInputConnection wraps the session's connection in a tracking
 * wrapper and records it, and isActive reports whether a session exists and is not disposed.
 * captureInput starts a suspend task over the same sessionRef. Until sessionRef is set, no
 * connection is created and isActive is false.
 */
package valvovia

import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import io.sentry.android.replay.capture.e
import io.sentry.android.replay.o
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

public class ReplayInputTracker(
    val view: View,
    val inputConnectionFactory: InputServiceAdapter,
    val scope: CoroutineScope2,
) : CoroutineScope2 {
    val sessionRef: AtomicReference<SessionHolder?> = AtomicReference<SessionHolder?>(null)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun createInputConnection(editorInfo: EditorInfo?): TrackingInputConnection? {
        // The holder's value is cast to InputMethodSession. A null holder or null value ends the
        // call with null.
        val session = sessionRef.get()?.value() as InputMethodSession?
        if (session == null) {
            return null
        }
        // The disposed check, the creation and the add to connections all happen under
        // session.lock, so callers holding that lock see one consistent state.
        return synchronized(session.lock) {
            if (session.disposed) return null
            val original = session.connectionFactory.createInputConnection(editorInfo)
            val callback = o(20, session)
            val result =
                if (Build.VERSION.SDK_INT >= 34) {
                    TrackingInputConnectionApi34(original, callback)
                } else {
                    TrackingInputConnection(original, callback)
                }
            // Each connection handed out is also kept in session.connections, wrapped in
            // ConnectionRef.
            session.connections.add(ConnectionRef(result))
            result
        }
    }

    fun isActive(): Boolean {
        val session = sessionRef.get()?.value() as InputMethodSession?
        if (session == null) {
            return false
        }
        return !session.disposed
    }

    suspend fun captureInput(callback: SessionCallback): Any {
        val method = e(6, callback, this)
        val linearLambda = SuspendBranch(this, null, 11)
        // The result comes from CoroutineBuilders.runInScope running a task built around
        // sessionRef, and is typed Any.
        return CoroutineBuilders.runInScope(
            SuspendTask3(mainBranch = method, reference = sessionRef, branch = linearLambda, branchLambda = null, 19)
        )
    }
}

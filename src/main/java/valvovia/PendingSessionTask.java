/*
 * One pending switch of a SessionManager2 from its current session to a next session, which takes
 * effect at most once, through commit or cancel. The constructor takes a snapshot of the manager's
 * current session and schedules a DispatchRunnable on the manager's handler 15 seconds later.
 * commit goes ahead only while the manager is alive and still names this task as pendingTask. It
 * then closes the old session's callbacks, installs the next session and callback, posts a change
 * message, resets the manager, and hands any queued items to the new queue. cancel tells the
 * task's own callback the result 0 and closes it.
 */
package valvovia;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class PendingSessionTask {
    public final SessionInfo currentSession;
    public final boolean keepAlive;
    public final SessionInfo nextSession;
    public final WeakReference owner;
    public final SessionInfo pendingSession;
    public final ArrayList queuedItems;
    public final int requestId;
    public final SessionCallback callback;
    public boolean cancelled = false;
    public boolean applied = false;

    public PendingSessionTask(SessionManager2 sessionManager2, SessionInfo sessionInfo, SessionCallback sessionCallback, int i, boolean z, SessionInfo sessionInfo2, Collection collection) {
        // Held weakly, so the task never keeps the manager alive; each use reads it again and
        // checks for null.
        this.owner = new WeakReference(sessionManager2);
        this.currentSession = sessionManager2.currentSession;
        this.requestId = i;
        this.nextSession = sessionInfo;
        this.callback = sessionCallback;
        this.keepAlive = z;
        this.pendingSession = sessionInfo2;
        // Copied so that later changes to the caller's collection do not change what gets
        // enqueued; null stays null.
        this.queuedItems = collection == null ? null : new ArrayList(collection);
        sessionManager2.handler.postDelayed(new DispatchRunnable(5, this), 15000L);
    }

    public final void commit() {
        // Runs even when the task is already applied or cancelled.
        AnalyticsManager.flush();
        // applied and cancelled make commit and cancel one-shot, so at most one of them ever takes
        // effect.
        if (this.applied || this.cancelled) {
            return;
        }
        WeakReference weakReference = this.owner;
        SessionManager2 sessionManager2 = (SessionManager2) weakReference.get();
        // A task that a newer pendingTask has replaced, or whose manager is gone, cancels instead
        // of applying.
        if (sessionManager2 == null || sessionManager2.pendingTask != this) {
            cancel();
            return;
        }
        this.applied = true;
        sessionManager2.pendingTask = null;
        // Ends the session that was current when this task was created
        SessionManager2 previousManager = (SessionManager2) weakReference.get();
        if (previousManager != null) {
            HashMap callbacks = previousManager.callbacks;
            // Callbacks are closed only if the manager still holds the snapshot session; otherwise
            // the old callbacks are left as they are.
            if (previousManager.currentSession == this.currentSession) {
                // Message 263 carries the ending session, with the request id in arg1.
                Message message = previousManager.handler.obtainMessage(263, this.currentSession);
                message.arg1 = this.requestId;
                message.sendToTarget();
                SessionCallback currentCallback = previousManager.currentCallback;
                if (currentCallback != null) {
                    // Each old callback gets the request id and is then closed; the map is emptied
                    // so that no callback is notified twice.
                    currentCallback.notifyResult(this.requestId);
                    previousManager.currentCallback.close();
                }
                if (!callbacks.isEmpty()) {
                    for (SessionCallback sessionCallback : (Collection<SessionCallback>) callbacks.values()) {
                        sessionCallback.notifyResult(this.requestId);
                        sessionCallback.close();
                    }
                    callbacks.clear();
                }
                previousManager.currentCallback = null;
            }
        }
        SessionManager2 sessionManager22 = (SessionManager2) weakReference.get();
        if (sessionManager22 != null) {
            // The next session and callback take over even when the snapshot check above failed.
            sessionManager22.currentSession = this.nextSession;
            sessionManager22.currentCallback = this.callback;
            Handler handler = sessionManager22.handler;
            SessionInfo sessionInfo = this.currentSession;
            SessionInfo sessionInfo2 = this.nextSession;
            boolean z = this.keepAlive;
            SessionInfo sessionInfo3 = this.pendingSession;
            int i = this.requestId;
            // Without a pending session, message 262 pairs the old snapshot with the next session.
            // With one, message 264 pairs the pending session with the next session instead. Both
            // carry keepAlive and the request id.
            if (sessionInfo3 == null) {
                handler.getClass();
                Message obtainMessage = handler.obtainMessage(262, new SessionEvent(sessionInfo, sessionInfo2, z));
                obtainMessage.arg1 = i;
                obtainMessage.sendToTarget();
            } else {
                handler.getClass();
                Message obtainMessage2 = handler.obtainMessage(264, new SessionEvent(sessionInfo3, sessionInfo2, z));
                obtainMessage2.arg1 = i;
                obtainMessage2.sendToTarget();
            }
            // Runs after the change message is posted, so reset and notifyChanged see the new
            // session already recorded.
            sessionManager22.callbacks.clear();
            sessionManager22.reset();
            sessionManager22.notifyChanged();
            ArrayList arrayList = this.queuedItems;
            // Queued items go to the new session's queue and are not delivered at all if that
            // session has no queue.
            if (arrayList != null) {
                QueueSink queue = sessionManager22.currentSession.getQueue();
                if (queue != null) {
                    queue.enqueue(arrayList);
                }
            }
        }
    }

    public final void cancel() {
        if (this.applied || this.cancelled) {
            return;
        }
        this.cancelled = true;
        SessionCallback sessionCallback = this.callback;
        if (sessionCallback != null) {
            // Cancel reports 0 where commit would report the request id.
            sessionCallback.notifyResult(0);
            sessionCallback.close();
        }
    }
}

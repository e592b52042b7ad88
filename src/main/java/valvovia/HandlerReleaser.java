/*
 * release() does no work itself: it passes a TaskRunnable of kind 9 that holds this object to
 * Util2.postOrRun, together with the owner's Handler.
 */
package valvovia;

import android.os.Handler;

public final class HandlerReleaser implements Releasable {
    public SessionHandle callback;
    public final HandlerHost owner;
    public final SessionTracker listener;
    public boolean released;

    public HandlerReleaser(HandlerHost owner, SessionTracker listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override // valvovia.Releasable
    public final void release() {
        Handler handler = this.owner.handler;
        // Fails fast with NullPointerException when the owner has no handler.
        handler.getClass();
        Util2.postOrRun(handler, new TaskRunnable(9, this));
    }
}

/*
 * Holds the state of a session bound to an Android context: handler, timer, retry count, timestamp
 * and flags. The constructor sets only the context, a DEFAULT state and a ContextTracker; the
 * other fields start null, false or zero.
 */
package valvovia;

import android.content.Context;
import android.os.Handler;

public final class SessionManager {
    public final Context context;
    public Handler handler;
    public boolean ready;
    public boolean released;
    public int retryCount;
    public SessionTimer timer;
    public SessionState state;
    public ContextTracker tracker;
    public long lastTimestamp;

    public SessionManager(Context context) {
        this.context = context;
        this.state = SessionState.DEFAULT;
        this.tracker = new ContextTracker(context, (short) 0);
    }
}

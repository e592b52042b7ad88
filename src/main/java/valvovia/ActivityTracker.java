/*
 * Relays application-wide activity lifecycle events to a single PauseResumeListener once
 * registered as Application.ActivityLifecycleCallbacks. A pause of any activity calls pause() and
 * a resume of any activity calls resume(), while creation, start, stop, save and destroy events
 * are ignored.
 */
package valvovia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final PauseResumeListener listener;

    public ActivityTracker(PauseResumeListener listener) {
        this.listener = listener;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Fires for every activity, so moving from one activity to another gives pause() for the
        // old one followed by resume() for the new one.
        this.listener.pause();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.listener.resume();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}

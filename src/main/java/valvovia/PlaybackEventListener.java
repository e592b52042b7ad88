/*
 * Callbacks for a Transition's start, stop, pause, resume and cancel.
 */
package valvovia;

import androidx.transition.Transition;

public interface PlaybackEventListener {
    void onStart(Transition transition);

    void onStop(Transition transition);

    void onPause(Transition transition);

    void onResume(Transition transition);

    void onCancel(Transition transition);
}

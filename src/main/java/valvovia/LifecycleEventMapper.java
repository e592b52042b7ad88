package valvovia;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventMapper {

    /**
     * @param from State the parent is moving down from
     * @return the event type, or null if there is none
     */
    public static Lifecycle.Event eventLeaving(Lifecycle.State from) {
        switch(from) {
            case CREATED:
                return Lifecycle.Event.ON_DESTROY;
            case STARTED:
                return Lifecycle.Event.ON_STOP;
            case RESUMED:
                return Lifecycle.Event.ON_PAUSE;
            // No state below CREATED has an event for leaving downward, so every other state gives
            // null.
            default:
                return null;
        }
    }

    /**
     * @param state State the parent is moving up from
     * @return the event type, or null if there is none
     */
    public static Lifecycle.Event eventEntering(Lifecycle.State state) {
        switch(state) {
            case CREATED:
                return Lifecycle.Event.ON_START;
            case STARTED:
                return Lifecycle.Event.ON_RESUME;
            case INITIALIZED:
                return Lifecycle.Event.ON_CREATE;
            // RESUMED has no state above it to enter, so it falls through to null.
            default:
                return null;
        }
    }

    /**
     * @param state             State to which the parent is transitioning
     * @return                  Event that should be sent to arrive at it, or null if there is none
     */
    public static Lifecycle.Event eventArriving(Lifecycle.State state) {
        switch(state) {
            case CREATED:
                return Lifecycle.Event.ON_CREATE;
            case STARTED:
                return Lifecycle.Event.ON_START;
            case RESUMED:
                return Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }
}

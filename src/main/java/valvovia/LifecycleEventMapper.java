package valvovia;

public final class LifecycleEventMapper {

    /**
     * @param from State the parent is moving down from
     * @return the event type, or null if there is none
     */
    public static LifecycleEvent eventLeaving(LifecycleState from) {
        switch(from) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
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
    public static LifecycleEvent eventEntering(LifecycleState state) {
        switch(state) {
            case CREATED:
                return LifecycleEvent.ON_START;
            case STARTED:
                return LifecycleEvent.ON_RESUME;
            case INITIALIZED:
                return LifecycleEvent.ON_CREATE;
            // RESUMED has no state above it to enter, so it falls through to null.
            default:
                return null;
        }
    }

    /**
     * @param state             State to which the parent is transitioning
     * @return                  Event that should be sent to arrive at it, or null if there is none
     */
    public static LifecycleEvent eventArriving(LifecycleState state) {
        switch(state) {
            case CREATED:
                return LifecycleEvent.ON_CREATE;
            case STARTED:
                return LifecycleEvent.ON_START;
            case RESUMED:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }
}

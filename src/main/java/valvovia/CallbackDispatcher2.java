/*
 * A callback that hands its stored target and the incoming payload to one of four EventHandlers
 * methods, chosen by mode. Modes 0, 1 and 2 select the primary, secondary and tertiary handlers.
 * Any other value, including a negative one, goes to the fallback. The argument must be an
 * EventPayload, or the cast throws.
 */
package valvovia;

public final class CallbackDispatcher2 implements yads.EventCallback {
    public final int mode;
    public final yads.EventTarget target;

    public CallbackDispatcher2(yads.EventTarget eventTarget, int i) {
        this.mode = i;
        this.target = eventTarget;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.mode;
        yads.EventTarget eventTarget = this.target;
        yads.EventPayload payload = (yads.EventPayload) obj;
        switch (i) {
            case 0:
                yads.EventHandlers.notifyPrimary(eventTarget, payload);
                return;
            case 1:
                yads.EventHandlers.notifySecondary(eventTarget, payload);
                return;
            case 2:
                yads.EventHandlers.notifyTertiary(eventTarget, payload);
                return;
            default:
                yads.EventHandlers.notifyFallback(eventTarget, payload);
                return;
        }
    }
}

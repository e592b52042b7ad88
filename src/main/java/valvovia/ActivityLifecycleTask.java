/*
 * Carries one activity lifecycle event, or one listener registration, to the listener held by a
 * ScionService. The constructor stores a kind code together with the activity info and its holder.
 * Later, execute switches on that code and calls the started, resumed, paused, stopped or
 * destroyed callback with the task's inherited timestamp. The second constructor sets kind 5 and
 * stores the service itself as owner and an event-handler stub as info; its branch registers that
 * stub instead.
 */
package valvovia;

public final class ActivityLifecycleTask extends ServiceTask {
    /**
     * Chooses the branch in execute. Codes 0 to 4 are the callbacks in the order started, resumed,
     * paused, stopped, destroyed; any other code takes the registration branch.
     */
    public final int kind;
    /**
     * Typed as Object because the two constructors store different types here, and execute casts
     * back according to kind.
     */
    public final Object info;
    public final Object owner;

    public ActivityLifecycleTask(ScionHolder scionHolder, ActivityInfo2 activityInfo2, int i) {
        super((ScionService) scionHolder.service, true);
        this.kind = i;
        // Every branch stores the same pair, so kind only matters later, in execute.
        switch (i) {
            case 1:
                this.info = activityInfo2;
                this.owner = scionHolder;
                break;
            case 2:
                this.info = activityInfo2;
                this.owner = scionHolder;
                break;
            case 3:
                this.info = activityInfo2;
                this.owner = scionHolder;
                break;
            case 4:
                this.info = activityInfo2;
                this.owner = scionHolder;
                break;
            default:
                this.info = activityInfo2;
                this.owner = scionHolder;
                break;
        }
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                // The listener is looked up through the holder's service when the task runs, not
                // when it is built.
                ActivityListener activityListener = ((ScionService) ((ScionHolder) this.owner).service).listener;
                Checks.checkNotNull(activityListener);
                activityListener.onActivityStartedByScionActivityInfo((ActivityInfo2) this.info, this.timestamp);
                return;
            }
            case 1: {
                ActivityListener activityListener = ((ScionService) ((ScionHolder) this.owner).service).listener;
                Checks.checkNotNull(activityListener);
                activityListener.onActivityResumedByScionActivityInfo((ActivityInfo2) this.info, this.timestamp);
                return;
            }
            case 2: {
                ActivityListener activityListener = ((ScionService) ((ScionHolder) this.owner).service).listener;
                Checks.checkNotNull(activityListener);
                activityListener.onActivityPausedByScionActivityInfo((ActivityInfo2) this.info, this.timestamp);
                return;
            }
            case 3: {
                ActivityListener activityListener = ((ScionService) ((ScionHolder) this.owner).service).listener;
                Checks.checkNotNull(activityListener);
                activityListener.onActivityStoppedByScionActivityInfo((ActivityInfo2) this.info, this.timestamp);
                return;
            }
            case 4: {
                ActivityListener activityListener = ((ScionService) ((ScionHolder) this.owner).service).listener;
                Checks.checkNotNull(activityListener);
                activityListener.onActivityDestroyedByScionActivityInfo((ActivityInfo2) this.info, this.timestamp);
                return;
            }
            default: {
                // Here owner is the service itself, as stored by the second constructor, so no
                // holder is unwrapped.
                ActivityListener activityListener = ((ScionService) this.owner).listener;
                Checks.checkNotNull(activityListener);
                activityListener.registerOnMeasurementEventListener((EventHandlerProxyStub) this.info);
                return;
            }
        }
    }

    public ActivityLifecycleTask(ScionService scionService, EventHandlerProxyStub eventListener) {
        super(scionService, true);
        this.kind = 5;
        this.info = eventListener;
        this.owner = scionService;
    }
}

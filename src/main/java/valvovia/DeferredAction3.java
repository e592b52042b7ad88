/*
 * A zero-argument callback whose kind, fixed at construction, picks one of three actions on first
 * and second, each gated by flag. Kind 0 resolves a StateHolder2 against a Density. Kind 1
 * releases a task handle and runs a callback. Any other kind may track analytics, and it always
 * returns a map with a "name" entry.
 */
package valvovia;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction3 implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DeferredAction3(boolean flag, Object first, Object second, int i) {
        this.kind = i;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        // first and second are cast according to kind, so the constructor arguments must have the
        // types that kind expects, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                StateHolder2 stateHolder2 = (StateHolder2) first;
                Density density = (Density) second;
                if (flag) {
                    return stateHolder2.resolve(density);
                }
                // When flag is false, kind 0 returns the boxed Integer 0 instead of resolving.
                return 0;
            case 1:
                TaskHandle taskHandle = (TaskHandle) first;
                ActionCallback callback = (ActionCallback) second;
                if (flag) {
                    // A null handle is skipped, but the callback still runs when flag is true.
                    if (taskHandle != null) {
                        ((DefaultTaskHandle) taskHandle).release();
                    }
                    ActionCallback.run(callback);
                }
                return Unit.INSTANCE;
            default:
                MainViewModel2 mainViewModel2 = (MainViewModel2) first;
                MenuEntry entry = (MenuEntry) second;
                List list = MainViewModel2.DEFAULT_ITEMS;
                if (flag) {
                    mainViewModel2.track(new AnalyticsContext(((MenuEntryImpl) entry).item.key));
                }
                // The title is read whether or not flag is set. flag only decides whether the
                // analytics event is tracked.
                int i2 = ((MenuEntryImpl) entry).item.titleRes;
                BillingRepository2 billingRepository2 = mainViewModel2.dialogs;
                Object[] objArr = new Object[0];
                // getString gets an empty argument array, and its result becomes the single "name"
                // value of the map.
                return CapacityUtils.mapOf(new Pair<>("name", ((ResourceProvider) billingRepository2).getString(i2, objArr)));
        }
    }
}

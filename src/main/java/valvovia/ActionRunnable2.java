/*
 * Runs one of four actions chosen by type, using first, second and third as that action's untyped
 * arguments. Types 0 and 1 detach a LifecycleDispatcher from a LifecycleOwner and dispose a
 * callback held in an AdCallbacks2. Type 2 invokes a function, then saves state and pauses and
 * stops a ScreenLifecycleOwner. Any other type copies a SavedStateOwner's provided values into a
 * SavedStateStore. Each branch casts its arguments directly, so callers must pass types that match
 * the type value.
 */
package valvovia;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Action3 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable2(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // valvovia.Action3
    public final void run() {
        switch (this.type) {
            case 0:
                ((LifecycleOwner) this.first).getLifecycle().removeObserver((LifecycleDispatcher) this.second);
                // The callback is read only after the observer is removed. A null value skips
                // dispose.
                ScreenCallback screenCallback = (ScreenCallback) ((AdCallbacks2) this.third).value;
                if (screenCallback != null) {
                    screenCallback.dispose();
                    return;
                }
                return;
            case 1:
                ((LifecycleOwner) this.first).getLifecycle().removeObserver((LifecycleDispatcher) this.second);
                ScreenCallback2 screenCallback2 = (ScreenCallback2) ((AdCallbacks2) this.third).value;
                if (screenCallback2 != null) {
                    screenCallback2.dispose();
                    return;
                }
                return;
            case 2:
                ((Function0) this.first).invoke();
                ScreenLifecycleOwner screenLifecycleOwner = (ScreenLifecycleOwner) this.second;
                Bundle bundle = (Bundle) this.third;
                Set set = ScreenLifecycleOwner.ENTRY_EVENTS;
                // State is saved into the bundle first, and only then are ON_PAUSE and ON_STOP
                // dispatched, in that order.
                screenLifecycleOwner.savedStateController.performSave(bundle);
                screenLifecycleOwner.dispatchEvent(LifecycleEvent.ON_PAUSE);
                screenLifecycleOwner.dispatchEvent(LifecycleEvent.ON_STOP);
                return;
            default:
                SavedStateStore savedStateStore = (SavedStateStore) this.first;
                Object obj = this.second;
                Object obj3 = savedStateStore.provider.get(obj);
                SavedStateOwner savedStateOwner = (SavedStateOwner) this.third;
                // The comparison is by identity. Nothing is written unless the provider still maps
                // this key to this exact owner, so an owner no longer registered under the key
                // leaves the store untouched.
                if (obj3 != savedStateOwner) {
                    return;
                }
                Map values = savedStateStore.values;
                Map providedValues = savedStateOwner.getProvidedValues();
                // An empty map removes the key instead of storing an empty entry. For example, an
                // owner providing {} clears the key, while one providing {a=1} replaces its entry.
                if (providedValues.isEmpty()) {
                    values.remove(obj);
                    return;
                } else {
                    values.put(obj, providedValues);
                    return;
                }
        }
    }
}

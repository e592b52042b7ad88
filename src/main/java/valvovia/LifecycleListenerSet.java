/*
 * Relays Glide's start, stop and destroy events to every child listener in a set.
 */
package valvovia;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so registering a listener here does not keep it alive. Once a
     * listener is garbage-collected, it silently leaves the set.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStart() {
        // Iterating over a snapshot copy lets a listener add or remove listeners during its
        // callback without causing a ConcurrentModificationException on the live set.
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStop() {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onDestroy() {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }
}

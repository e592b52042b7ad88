package valvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements Item {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override // valvovia.Item
    public final void onStart() {
        Iterator it = ((ArrayList) EmptyStateView.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onStart();
        }
    }

    @Override // valvovia.Item
    public final void onStop() {
        Iterator it = ((ArrayList) EmptyStateView.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onStop();
        }
    }

    @Override // valvovia.Item
    public final void onDestroy() {
        Iterator it = ((ArrayList) EmptyStateView.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onDestroy();
        }
    }
}

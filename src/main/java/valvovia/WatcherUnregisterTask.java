/*
 * Disposal handle that detaches one listener from the shared observer registry while holding its
 * lock. When the last listener leaves, the observer is removed from the registry and stops
 * watching.
 */
package valvovia;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class WatcherUnregisterTask implements DisposableHandle {
    public final Function1 listener;
    public final String watcherKey;

    public WatcherUnregisterTask(String str, Function1 gVar) {
        this.watcherKey = str;
        this.listener = gVar;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        String watcherKey = this.watcherKey;
        Function1 listener = this.listener;
        synchronized (FileChangeObserver.LOCK) {
            LinkedHashMap observers = FileChangeObserver.CACHE;
            FileChangeObserver observer = (FileChangeObserver) observers.get(watcherKey);
            // A missing observer makes the call do nothing, so disposing twice has no further
            // effect.
            if (observer != null) {
                observer.listeners.remove(listener);
                if (observer.listeners.isEmpty()) {
                    observers.remove(watcherKey);
                    observer.stopWatching();
                }
            }
        }
    }
}

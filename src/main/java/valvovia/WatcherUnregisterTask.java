package valvovia;

import java.util.LinkedHashMap;

public final class WatcherUnregisterTask implements JobHandle {
    public final com.appsflyer.g listener;
    public final String watcherKey;

    public WatcherUnregisterTask(String str, com.appsflyer.g gVar) {
        this.watcherKey = str;
        this.listener = gVar;
    }

    @Override // valvovia.JobHandle
    public final void unregister() {
        String watcherKey = this.watcherKey;
        com.appsflyer.g listener = this.listener;
        // This runs under the shared lock. When the last listener leaves, the observer is removed
        // from the map and stops watching. An unknown key, or a repeated call, changes nothing.
        synchronized (FileChangeObserver.lock) {
            LinkedHashMap observers = FileChangeObserver.observers;
            FileChangeObserver observer = (FileChangeObserver) observers.get(watcherKey);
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

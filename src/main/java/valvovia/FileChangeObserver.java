/*
 * Watches a path for the event mask given to FileObserver and hands each event's path string to
 * every registered listener.
 */
package valvovia;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileChangeObserver extends FileObserver {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap CACHE = new LinkedHashMap();
    public final CopyOnWriteArrayList listeners;

    public FileChangeObserver(String str) {
        // 128 = MOVED_TO: a file was moved into the watched path
        super(str, 128);
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override // android.os.FileObserver
    public final void onEvent(int i, String str) {
        // The copy-on-write list lets other threads add or remove listeners while an event is
        // being delivered. The iterator walks the snapshot taken when iteration began. The event
        // code i is not forwarded.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(str);
        }
    }
}

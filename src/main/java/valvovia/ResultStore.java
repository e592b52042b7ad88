/*
 * Reads and removes entries in a string queue owned by its ComponentProvider, where each queued
 * string packs two parts around a "!" separator. Both methods are synchronized on the store and
 * also lock the queue while touching it.
 */
package valvovia;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class ResultStore {
    public static WeakReference instance;
    public ComponentProvider storage;

    /**
     * Only peeks at the head of the queue, so calling it again returns the same entry until
     * removeEntry takes it out.
     */
    public final synchronized StoredEntry getLastEntry() {
        ComponentProvider storage = this.storage;
        String serialized;
        synchronized ((ArrayDeque) storage.queue) {
            serialized = (String) ((ArrayDeque) storage.queue).peek();
        }
        Pattern pattern = StoredEntry.pattern;
        // An empty queue or an empty head string gives null.
        boolean empty = TextUtils.isEmpty(serialized);
        StoredEntry storedEntry = null;
        if (!empty) {
            // The -1 limit keeps trailing empty parts: "a!b" gives ("a", "b") and "a!" gives ("a",
            // ""), while "a!b!c" or a string without "!" gives null.
            String[] parts = serialized.split("!", -1);
            if (parts.length == 2) {
                storedEntry = new StoredEntry(parts[0], parts[1]);
            }
        }
        return storedEntry;
    }

    public final synchronized void removeEntry(StoredEntry storedEntry) {
        ComponentProvider storage = this.storage;
        String key = storedEntry.key;
        synchronized ((ArrayDeque) storage.queue) {
            // Follow-up work is queued on the executor only when something was actually removed.
            if (((ArrayDeque) storage.queue).remove(key)) {
                ((ScheduledThreadPoolExecutor) storage.executor).execute(new QueueTask(14, storage));
            }
            return;
        }
    }
}

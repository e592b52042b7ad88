/*
 * Abstract holder of items sorted into four lists, pending, ready, waiting and done, plus an int
 * flag word and a limit. Each list is wrapped by Collections.synchronizedList, so single calls on
 * one list are synchronized. Sizes are taken list by list, so the combined counts are not one
 * atomic snapshot.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class ItemBuckets {
    public int flags;
    public int limit;
    public final boolean unlimited;
    public final List pending;
    public final List ready;
    public final List waiting;
    public final List done;

    public ItemBuckets(int flags, int limit, boolean unlimited) {
        this.flags = flags;
        this.limit = limit;
        this.unlimited = unlimited;
        this.pending = Collections.synchronizedList(new LinkedList());
        this.ready = Collections.synchronizedList(new LinkedList());
        this.waiting = Collections.synchronizedList(new LinkedList());
        this.done = Collections.synchronizedList(new LinkedList());
    }

    /**
     * Copies ready, then waiting, then done into a new list in that order, leaving pending out;
     * the capacity is sized from the three counts up front.
     */
    public final ArrayList activeItems() {
        ArrayList arrayList = new ArrayList(this.done.size() + this.waiting.size() + this.ready.size());
        arrayList.addAll(this.ready);
        arrayList.addAll(this.waiting);
        arrayList.addAll(this.done);
        return arrayList;
    }

    /**
     * Unlimited wins over the stored limit: unlimited with limit 5 gives 0, otherwise limit 5
     * gives 5.
     */
    public final int effectiveLimit() {
        if (this.unlimited) {
            return 0;
        }
        return this.limit;
    }

    /**
     * Unlike activeItems, this also counts pending, so one pending item makes it false.
     */
    public final boolean isEmpty() {
        return this.done.size() + this.waiting.size() + this.ready.size() + this.pending.size() == 0;
    }

    /**
     * True while bit 0x8000 is clear: flags 0x0001 gives true, 0x8001 gives false.
     */
    public final boolean isEnabledFlag() {
        return (this.flags & 0x8000) == 0;
    }
}

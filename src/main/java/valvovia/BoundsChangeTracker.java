/*
 * Follows window-inset animations through the four callbacks onPrepare, onStart, onProgress and
 * onEnd, acting only on animations whose type mask shares a bit with 519. onPrepare raises
 * runningCount on every entry in the shared registry, and onEnd lowers it again. onStart records,
 * per animating host, which sides have different upper and lower inset bounds. onProgress turns
 * those recorded sides and each host's fraction into a per-side RectF. The startedSides map and
 * the registry counts are the state shared between calls, so a host's onStart must come before the
 * onProgress calls that read it.
 */
package valvovia;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoundsChangeTracker extends WindowInsetsListenerBase {
    public final InsetsListenerRegistry registry;
    /**
     * Maps each animating host to its side mask (1 left, 2 top, 4 right, 8 bottom), which onStart
     * writes, onProgress reads and onEnd removes.
     */
    public final HashMap startedSides = new HashMap();

    public BoundsChangeTracker(InsetsListenerRegistry insetsListenerRegistry) {
        super(0);
        this.registry = insetsListenerRegistry;
    }

    @Override // valvovia.WindowInsetsListenerBase
    public final void onEnd(ViewGroupHost viewGroupHost) {
        ArrayList arrayList = this.registry.listeners;
        // The same 519 mask test guards onPrepare and onStart, so counts rise and fall for the
        // same set of animations.
        if ((viewGroupHost.animation.getTypeMask() & 519) != 0) {
            this.startedSides.remove(viewGroupHost);
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsListenerEntry entry = (InsetsListenerEntry) arrayList.get(size);
                // Records whether the entry was running before the decrement, so the block below
                // runs only when the count drops from 1 to 0.
                boolean z = entry.runningCount > 0;
                entry.runningCount--;
                if (z && entry.runningCount == 0) {
                    ArrayList callbacks = entry.callbacks;
                    int last = callbacks.size() - 1;
                    if (last >= 0) {
                        throw Helpers.classCastAt(last, callbacks);
                    }
                }
            }
        }
    }

    @Override // valvovia.WindowInsetsListenerBase
    public final void onPrepare(ViewGroupHost viewGroupHost) {
        ArrayList arrayList = this.registry.listeners;
        if ((viewGroupHost.animation.getTypeMask() & 519) != 0) {
            // Each tracked animation raises every registry entry's runningCount once; onEnd
            // balances this with one decrement.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((InsetsListenerEntry) arrayList.get(size)).runningCount++;
            }
        }
    }

    @Override // valvovia.WindowInsetsListenerBase
    public final InsetsSnapshot onProgress(InsetsSnapshot insetsSnapshot, List list) {
        ArrayList arrayList = this.registry.listeners;
        // Every side starts at fraction 1 and is lowered only for recorded sides. For a host with
        // mask 10 (top and bottom) at fraction 0.25, the rect becomes left 1, top 0.25, right 1,
        // bottom 0.25. When several hosts share a side, the host at index 0 wins, because the loop
        // runs backward and writes last.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        for (int size = list.size() - 1; size >= 0; size--) {
            ViewGroupHost viewGroupHost = (ViewGroupHost) list.get(size);
            Integer num = (Integer) this.startedSides.get(viewGroupHost);
            if (num != null) {
                int intValue = num.intValue();
                float a = viewGroupHost.animation.getFraction();
                if ((intValue & 1) != 0) {
                    rectF.left = a;
                }
                if ((intValue & 2) != 0) {
                    rectF.top = a;
                }
                if ((intValue & 4) != 0) {
                    rectF.right = a;
                }
                if ((intValue & 8) != 0) {
                    rectF.bottom = a;
                }
            }
        }
        InsetsValues2.merge(insetsSnapshot.impl.getInsets(519), insetsSnapshot.impl.getInsets(64));
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ArrayList callbacks = ((InsetsListenerEntry) arrayList.get(size2)).callbacks;
            int last = callbacks.size() - 1;
            if (last >= 0) {
                throw Helpers.classCastAt(last, callbacks);
            }
        }
        return insetsSnapshot;
    }

    @Override // valvovia.WindowInsetsListenerBase
    public final ResultHolder2 onStart(ViewGroupHost viewGroupHost, ResultHolder2 resultHolder2) {
        // Example: an upper bottom of 300 against a lower bottom of 0, with the other sides equal,
        // gives mask 8.
        if ((viewGroupHost.animation.getTypeMask() & 519) != 0) {
            InsetsValues2 insetsValues2 = (InsetsValues2) resultHolder2.upperBound;
            InsetsValues2 insetsValues22 = (InsetsValues2) resultHolder2.lowerBound;
            // bit mask of the sides whose inset differs between the two bounds
            int i = insetsValues2.left != insetsValues22.left ? 1 : 0;
            if (insetsValues2.top != insetsValues22.top) {
                i |= 2;
            }
            if (insetsValues2.right != insetsValues22.right) {
                i |= 4;
            }
            if (insetsValues2.bottom != insetsValues22.bottom) {
                i |= 8;
            }
            // Storing the mask per host tells onProgress which sides the fraction applies to;
            // resultHolder2 is returned unchanged.
            this.startedSides.put(viewGroupHost, Integer.valueOf(i));
        }
        return resultHolder2;
    }
}

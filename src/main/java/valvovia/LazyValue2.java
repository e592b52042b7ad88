/*
 * A deferred supplier that builds a player state when get is called, with kind choosing the
 * builder. Kind 0 converts each MediaItemRecord in items and passes that list, the index, the
 * position and the holder's window to ViewStateHolder.buildState. Any other kind passes the raw
 * items to SimpleBasePlayer.C. source and state are cast according to kind, so their types must
 * match the kind chosen at construction.
 */
package valvovia;

import com.google.android.exoplayer2.SimpleBasePlayer;

import java.util.ArrayList;
import java.util.List;

public final class LazyValue2 implements ObjectSupplier {
    public final int kind;
    public final List items;
    public final long position;
    public final Object source;
    public final int index;
    public final Object state;

    /**
     * Parameter order differs from field order: i is the index, j the position and i2 the kind.
     */
    public LazyValue2(Object obj, List list, Object obj2, int i, long j, int i2) {
        this.kind = i2;
        this.source = obj;
        this.items = list;
        this.state = obj2;
        this.index = i;
        this.position = j;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                ViewStateHolder viewStateHolder = (ViewStateHolder) obj2;
                MediaState mediaState = (MediaState) obj;
                // Items are converted in list order, so converted item k matches items.get(k); an
                // empty list gives an empty result.
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                while (true) {
                    List list = this.items;
                    if (i2 < list.size()) {
                        arrayList.add(ViewStateHolder.convertItem((MediaItemRecord) list.get(i2)));
                        i2++;
                    } else {
                        long j = this.position;
                        int i3 = this.index;
                        // The window is read when get runs, not when the supplier is constructed.
                        Window2 window2 = viewStateHolder.window;
                        return ViewStateHolder.buildState(mediaState, arrayList, i3, j, window2);
                    }
                }
            default:
                return SimpleBasePlayer.C((SimpleBasePlayer) obj2, this.items, (SimpleBasePlayer.State) obj, this.index, this.position);
        }
    }
}

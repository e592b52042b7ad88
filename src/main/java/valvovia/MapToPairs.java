/*
 * Converts a map's entries into a list of kotlin Pairs in the map's iteration order. An empty map
 * gets the shared empty list and a one-entry map gets a single-element list. The constructor only
 * passes 0 to ZeroIndexHolder.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class MapToPairs extends ZeroIndexHolder {

    public MapToPairs() {
        super(0);
    }

    public static List toPairList(Map map) {
        if (map.size() == 0) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        Iterator it = map.entrySet().iterator();
        // This second empty check covers a map whose iterator yields nothing even though its size
        // is nonzero.
        if (!it.hasNext()) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        Map.Entry entry = (Map.Entry) it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
        }
        // The list is sized to map.size(). For a three-entry map, the first pair is added here and
        // the loop adds the other two.
        ArrayList arrayList = new ArrayList(map.size());
        arrayList.add(new Pair(entry.getKey(), entry.getValue()));
        do {
            Map.Entry next = (Map.Entry) it.next();
            arrayList.add(new Pair(next.getKey(), next.getValue()));
        } while (it.hasNext());
        return arrayList;
    }
}

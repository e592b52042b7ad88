/*
 * Holds an insertion-ordered map from keys to FieldEntry values and can produce a copy in which
 * each entry's last flag is forced on.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LinkedValueMap {
    public final LinkedHashMap entries;

    public LinkedValueMap(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }

    // Returns a copy in which every entry has its last flag set to true.
    public final LinkedValueMap copyWithFlagSet() {
        LinkedHashMap linkedHashMap = this.entries;
        // The copy is presized for every entry and filled in the source's iteration order. New
        // FieldEntry objects are built, so the source map and its values are left unchanged.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(CapacityUtils.capacityFor(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            FieldEntry fieldEntry = (FieldEntry) entry.getValue();
            linkedHashMap2.put(key, new FieldEntry(fieldEntry.descriptor, fieldEntry.source, fieldEntry.flag, true));
        }
        return new LinkedValueMap(linkedHashMap2);
    }
}

/*
 * Three spread modes with a name-to-integer table built when the class loads. parseMode returns
 * the stored integer, for example 0 for "spread", and -1 for any name not in the table, null
 * included.
 */
package valvovia;

import java.util.HashMap;

public enum SpreadMode {
    SPREAD,
    SPREAD_INSIDE,
    PACKED;

    public static final HashMap<String, Integer> valueByName;

    static {
        HashMap<String, SpreadMode> hashMap = new HashMap<>();
        valueByName = new HashMap<>();
        hashMap.put("packed", PACKED);
        hashMap.put("spread_inside", SPREAD_INSIDE);
        hashMap.put("spread", SPREAD);
        MapHelper.putPair(2, valueByName, "packed", 1, "spread_inside");
        valueByName.put("spread", 0);
    }

    public static int parseMode(String name) {
        HashMap<String, Integer> hashMap = valueByName;
        if (hashMap.containsKey(name)) {
            return hashMap.get(name);
        }
        return -1;
    }
}

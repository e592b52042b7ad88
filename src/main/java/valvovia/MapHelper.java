package valvovia;

import java.util.Map;

/** Puts two name to value entries into a map. */
public final class MapHelper {

    private MapHelper() {
    }

    public static void putPair(int firstValue, Map<String, Integer> map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }
}

/*
 * Maps each priority to its stub list for one quality. The static helpers accept a null map, and
 * the lookups fall back to fresh empty containers instead of returning null.
 */
package nsk.ads.sdk.library.configurator.data;

import java.util.HashMap;

/** The stubs of one quality, by priority. */
public final class StubOneQualityMap extends HashMap<StubPriority, StubOnePriorityArray> {

    public StubOneQualityMap() {
        super();
    }

    public StubOneQualityMap(int initialCapacity) {
        super(initialCapacity);
    }

    public static void resetShowedInStabOneQualityMap(StubOneQualityMap map) {
        // A null map makes this a no-op.
        if (map != null) {
            for (StubOnePriorityArray links : map.values()) {
                for (StubLink link : links) {
                    link.resetShowed();
                }
            }
        }
    }

    /**
     * True as soon as any priority holds a stub; a null map, an empty map, or one whose lists are
     * all empty gives false.
     */
    public static boolean stabOneQualityMapIsNotEmpty(StubOneQualityMap map) {
        if (map != null) {
            for (StubOnePriorityArray links : map.values()) {
                if (!links.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static StubOneQualityMap getStabOneQualityMapOrEmpty(StubMap map, String quality) {
        StubOneQualityMap result = map.get(quality);
        // A missing quality yields a new empty map that is not stored in the StubMap, so changes
        // to it do not reach the StubMap.
        return result != null ? result : new StubOneQualityMap();
    }

    public StubOnePriorityArray getStabOnePriorityArrayOrEmpty(StubPriority priority) {
        StubOnePriorityArray result = get(priority);
        // A missing priority yields a new empty list that is not put into this map.
        return result != null ? result : new StubOnePriorityArray();
    }
}

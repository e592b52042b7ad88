/*
 * Maps a quality string to a per-quality map, which maps a priority to an iterable of StubLink.
 * Static helpers walk all three levels to reset flags, test for a duration or test for content,
 * and they return false or do nothing on a null map. The instance methods pass this to those
 * helpers.
 */
package nsk.ads.sdk.library.configurator.data;

import java.util.HashMap;
import java.util.Map;

public final class StubMap extends HashMap<String, StubOneQualityMap> {

    public static void resetShowedInStabMap(StubMap map) {
        if (map != null) {
            for (Map.Entry<String, StubOneQualityMap> stabOneQualityMapEntry : map.entrySet()) {
                StubOneQualityMap.resetShowedInStabOneQualityMap(stabOneQualityMapEntry.getValue());
            }
        }
    }

    /**
     * Each duration is rounded with Math.round before the exact compare: for length 15, stubs of
     * 14.5 or 15.4 match but 14.4 does not. The method returns on the first match.
     */
    public static boolean stabMapContainsDuration(StubMap map, int length) {
        if (map == null) {
            return false;
        }
        for (Map.Entry<String, StubOneQualityMap> stabOneQualityMapEntry : map.entrySet()) {
            StubOneQualityMap stubOneQualityMap = stabOneQualityMapEntry.getValue();
            for (Map.Entry<StubPriority, StubOnePriorityArray> stubPriorityEntry : stubOneQualityMap.entrySet()) {
                for (StubLink stubLink : stubPriorityEntry.getValue()) {
                    if (Math.round(stubLink.getDuration()) == length) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one quality map reports content; a null or empty map gives false.
     */
    public static boolean stabMapIsNotEmpty(StubMap map) {
        if (map == null) {
            return false;
        }
        for (Map.Entry<String, StubOneQualityMap> stabOneQualityMapEntry : map.entrySet()) {
            if (StubOneQualityMap.stabOneQualityMapIsNotEmpty(stabOneQualityMapEntry.getValue())) {
                return true;
            }
        }
        return false;
    }
    
    public StubOneQualityMap getStubOneQualityMapOrEmpty(String quality) {
        return StubOneQualityMap.getStabOneQualityMapOrEmpty(this, quality);
    }

    public void resetShowedInStabMap() {
        StubMap.resetShowedInStabMap(this);
    }

}

/*
 * Builds a parameter map each time it is invoked, with keys chosen by the type code fixed at
 * construction. Type 0 gives place, contentId and index; type 1 gives trailerId and index; every
 * other type gives collectionId and index.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class AnalyticsParamsProvider implements Function0 {
    public final int type;
    public final long id;
    public final int index;

    /**
     * Note the argument order: i is the index, i2 the type and j the id.
     */
    public AnalyticsParamsProvider(int i, int i2, long j) {
        this.type = i2;
        this.id = j;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        int i2 = this.index;
        long j = this.id;
        switch (i) {
            case 0:
                Pair[] pairArr = new Pair[2];
                AnalyticsPlace place = AnalyticsPlace.Recommendations;
                place.getClass();
                pairArr[0] = new Pair("place", place.value);
                pairArr[1] = new Pair("contentId", Long.valueOf(j));
                Map mapE = MapsKt.mapOf(pairArr);
                // The map is copied into a LinkedHashMap so index can be added after the two fixed
                // pairs, and iteration order stays place, contentId, index.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.putAll(mapE);
                linkedHashMap.put("index", Integer.valueOf(i2));
                return linkedHashMap;
            case 1:
                return MapsKt.mapOf(new Pair[]{new Pair("trailerId", Long.valueOf(j)), new Pair("index", Integer.valueOf(i2))});
            // Negative codes and any value above 1 also land here.
            default:
                return MapsKt.mapOf(new Pair[]{new Pair("collectionId", Long.valueOf(j)), new Pair("index", Integer.valueOf(i2))});
        }
    }
}

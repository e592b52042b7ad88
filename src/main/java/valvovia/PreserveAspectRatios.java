/*
 * Maps the ten alignment keywords, none through xMaxYMax, to their AspectRatioAlign constants in a
 * table filled at class load. A keyword then resolves with one get, which returns null for unknown
 * strings.
 */
package valvovia;

import java.util.HashMap;

public abstract class PreserveAspectRatios {
    public static final HashMap ALIGNMENTS;

    static {
        HashMap hashMap = new HashMap(10);
        ALIGNMENTS = hashMap;
        // Keys are matched exactly and case-sensitively, so xmidymid finds nothing.
        hashMap.put("none", AspectRatioAlign.none);
        hashMap.put("xMinYMin", AspectRatioAlign.xMinYMin);
        hashMap.put("xMidYMin", AspectRatioAlign.xMidYMin);
        hashMap.put("xMaxYMin", AspectRatioAlign.xMaxYMin);
        hashMap.put("xMinYMid", AspectRatioAlign.xMinYMid);
        hashMap.put("xMidYMid", AspectRatioAlign.xMidYMid);
        hashMap.put("xMaxYMid", AspectRatioAlign.xMaxYMid);
        hashMap.put("xMinYMax", AspectRatioAlign.xMinYMax);
        hashMap.put("xMidYMax", AspectRatioAlign.xMidYMax);
        hashMap.put("xMaxYMax", AspectRatioAlign.xMaxYMax);
    }
}

/*
 * Holds no state; toString always returns the same fixed text.
 */
package com.dorsaren.sdk.segments;

public class SegmentMeta {

    @Override
    public final String toString() {
        return "SegmentMeta{mSegmentId='null', mSegmentURL=null, qualityId=0}";
    }
}

/*
 * Default quality lookup that returns the quality already stored on the segment, with no
 * adjustment.
 */
package com.dorsaren.sdk.customization;

import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;

public class DefaultQualityGetter implements QualityGetter {
    @Override
    public final Quality getQuality(Segment segment) {
        return segment.quality;
    }
}

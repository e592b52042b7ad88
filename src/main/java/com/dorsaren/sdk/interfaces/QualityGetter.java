package com.dorsaren.sdk.interfaces;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;

/**
 * Interface that provide quality for segment
 */
public interface QualityGetter {

    /**
     * Return quality for segment. Override this method if your manifest has unusual properties in bandwidth field
     *
     * @param segment incoming segment
     * @return updated quality
     */
    Quality getQuality(Segment segment);
}

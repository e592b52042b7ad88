package com.dorsaren.sdk.interfaces;

import com.dorsaren.sdk.model.Segment;

/**
 * Interface that provides possibility skip some segments from processing
 */
public interface SegmentAcceptor {

    /**
     * Return true if segment should be processed
     * @param segment segment
     * @return true to accept segment
     */
    boolean accept(Segment segment);
}

/*
 * Mutable holder for one variant's playlist URL and segment type.
 */
package com.dorsaren.sdk.playlists.hls;

import com.dorsaren.sdk.model.SegmentType;

class HlsVariant {
    public String url;
    public SegmentType segmentType;

    public HlsVariant() {}
}

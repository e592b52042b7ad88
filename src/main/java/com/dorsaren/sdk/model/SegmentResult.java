/*
 * Carries the bytes loaded for a segment together with the URL they came from.
 */
package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

public class SegmentResult {
    public final String segmentUrl;
    public final byte[] data;

    public SegmentResult(String segmentUrl, byte[] data) {
        this.segmentUrl = segmentUrl;
        this.data = data;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("SegmentResult(\n");

        sb.append("segmentUrl: ");
        sb.append(this.segmentUrl);
        sb.append("\n");
        sb.append("data size:");
        // Only the byte count is printed, not the content, and data must be non-null here or
        // toString throws.
        sb.append(this.data.length);
        sb.append("\n");
        sb.append(")");

        return sb.toString();
    }
}

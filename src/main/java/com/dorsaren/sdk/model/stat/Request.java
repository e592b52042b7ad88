/*
 * Mutable holder describing a segment request: buffer size, duration, quality, segment type, and
 * separate uri and url strings, all printed by toString.
 */
package com.dorsaren.sdk.model.stat;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.model.SegmentType;

public class Request {
    public float bufferSize;
    public float duration;
    public int quality;
    public SegmentType type;
    public String uri;
    public String url;

    @NonNull
    @Override
    public final String toString() {
        return "Request{" +
                "bufferSize=" + bufferSize +
                ", duration=" + duration +
                ", quality=" + quality +
                ", type=" + type +
                ", uri='" + uri + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

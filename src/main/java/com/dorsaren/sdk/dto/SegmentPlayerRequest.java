package com.dorsaren.sdk.dto;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

/**
 * Data class that contains all info about request to load any segment
 */
public class SegmentPlayerRequest extends PlayerRequest {

    public final Segment segment;
    // Handed to the script as loadSegment's last argument; nothing in the tree sets it.
    public String tag;

    public SegmentPlayerRequest(Segment segment, NanoHTTPD.IHTTPSession session) {
        // Headers are filtered from the player's session before they are forwarded.
        super(HttpUtils.filterHeaders(session.getHeaders()));
        NanoHTTPD.Method method = session.getMethod();
        method.name();
        this.segment = segment;
    }

    @Override
    public final String getUrl() {
        // Converts the segment's Uri with toString(), so the segment and its Uri must be non-null.
        return segment.uri.toString();
    }

    @Override
    public final String toString() {
        // Throws if the segment has no type.
        return "SegmentPlayerRequest(" + "url: " + segment.uri + " quality:" + segment.quality + " type:" + segment.type.name() + ")";
    }
}

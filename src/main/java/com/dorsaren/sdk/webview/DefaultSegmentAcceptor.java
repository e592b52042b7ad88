/*
 * Accepts a segment when its URI path ends in one of a fixed set of media extensions. Any error
 * gives false.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.model.Segment;

import java.util.regex.Pattern;

public class DefaultSegmentAcceptor implements SegmentAcceptor {

    public final Pattern extensionPattern;
    public DefaultSegmentAcceptor() {

        // Matching is case-sensitive and anchored at the end, so /a/seg.TS and /a/seg.ts.tmp are
        // both rejected.
        extensionPattern =
                Pattern.compile("\\.ts$|\\.m4v$|\\.m4a$|\\.m4s$|\\.mp4$");
    }

    @Override
    public final boolean accept(Segment segment) {
        // A null uri or null path throws inside the try and becomes false.
        try {
            String path = segment.uri.getPath();
            return extensionPattern.matcher(path).find();
        } catch (Exception e) {
            e.getLocalizedMessage();
            return false;
        }
    }
}

/*
 * Field-less segment model whose toString always prints null id, data and source.
 */
package com.dorsaren.sdk.webview.model;

import java.util.Arrays;

public class Segment {

    @Override
    public final String toString() {
        return new StringBuilder("Segment{")
                .append("segmentId='").append("null").append('\'')
                .append(", data=").append(Arrays.toString((byte[]) null))
                .append(", source=").append("null").append("}")
                .toString();
    }
}

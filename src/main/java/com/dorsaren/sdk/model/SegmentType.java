/*
 * Media kind of a segment, each with a distinct power-of-two num.
 */
package com.dorsaren.sdk.model;

public enum SegmentType {
    UNKNOWN(128),
    VIDEO(1),
    AUDIO(2),
    CAPTION(4),
    OTHER(256);

    public int num;

    SegmentType(int num) {
        this.num = num;
    }
}

/*
 * Mutable accumulator for one traffic direction: bytes, number of transfers, elapsed time and
 * derived speed.
 */
package com.dorsaren.sdk.model.stat;

public class Traffic {
    public long size;
    public int count;
    public long time;
    public float speed;

    /**
     * Size is taken as an int here but stored as a long, so later updates can grow it past the int
     * range.
     */
    public Traffic(int size, int count, long time, float speed) {
        this.size = size;
        this.count = count;
        this.time = time;
        this.speed = speed;
    }

    /**
     * Starts every field at zero.
     */
    public Traffic() {
        this(0, 0, 0L, 0);
    }

    @Override
    public final String toString() {
        return "Traffic{" +
                "size=" + size +
                ", count=" + count +
                ", time=" + time +
                ", speed=" + speed +
                '}';
    }
}

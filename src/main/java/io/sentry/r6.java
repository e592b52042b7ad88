package io.sentry;

/**
 * b is wall-clock milliseconds and c is a System.nanoTime reading taken with it. c is only
 * comparable between r6 instances.
 */
public final class r6 extends j5 {

  public final long b;
  public final long c;

  public r6() {
    this(System.currentTimeMillis(), System.nanoTime());
  }

  public r6(long b, long c) {
    this.b = b;
    this.c = c;
  }

  @Override
  public long d() {
    // Converts milliseconds to nanoseconds: 1,500 ms gives 1,500,000,000.
    return b * 1000000L;
  }

  @Override
  public int a(j5 otherDate) {
    if (otherDate instanceof r6) {
      final r6 otherNanoDate = (r6) otherDate;
      long thisNanos = this.b;
      long otherNanos = otherNanoDate.b;
      // Equal wall-clock milliseconds are ordered by their nanoTime readings.
      if (thisNanos == otherNanos) {
        thisNanos = this.c;
        otherNanos = otherNanoDate.c;
      }
      return Long.compare(thisNanos, otherNanos);
    }

    return super.a(otherDate);
  }

  @Override
  public long b(j5 otherDate) {
    if (otherDate instanceof r6) {
      final r6 otherNanoTimestamp = (r6) otherDate;
      return this.c - otherNanoTimestamp.c;
    }

    return super.b(otherDate);
  }

  @Override
  public long c(j5 otherDate) {
    if (otherDate instanceof r6) {
      final r6 otherNanoTimestamp = (r6) otherDate;
      final long otherNanos = otherNanoTimestamp.c;
      final long thisNanos = this.c;
      // Anchors on the earlier instant's wall time and adds the nanoTime elapsed to the later one.
      // Example: earlier b 1,000 and c 5,000 with later c 8,000 gives 1,000,003,000.
      if (this.a(otherDate) < 0) {
        return this.d() + (otherNanos - thisNanos);
      } else {
        return otherNanoTimestamp.d() + (thisNanos - otherNanos);
      }
    }
    return super.c(otherDate);
  }

  @Override
  public int compareTo(Object other) {
    return a((j5) other);
  }
}

package io.sentry;

/**
 * b is wall-clock milliseconds and c is a System.nanoTime reading taken with it. c is only
 * comparable between NanotimeDate instances.
 */
public final class NanotimeDate extends SentryDate {

  public final long b;
  public final long c;

  public NanotimeDate() {
    this(System.currentTimeMillis(), System.nanoTime());
  }

  public NanotimeDate(long b, long c) {
    this.b = b;
    this.c = c;
  }

  @Override
  public long nanoTimestamp() {
    // Converts milliseconds to nanoseconds: 1,500 ms gives 1,500,000,000.
    return b * 1000000L;
  }

  @Override
  public int compareTo(SentryDate otherDate) {
    if (otherDate instanceof NanotimeDate) {
      final NanotimeDate otherNanoDate = (NanotimeDate) otherDate;
      long thisNanos = this.b;
      long otherNanos = otherNanoDate.b;
      // Equal wall-clock milliseconds are ordered by their nanoTime readings.
      if (thisNanos == otherNanos) {
        thisNanos = this.c;
        otherNanos = otherNanoDate.c;
      }
      return Long.compare(thisNanos, otherNanos);
    }

    return super.compareTo(otherDate);
  }

  @Override
  public long diff(SentryDate otherDate) {
    if (otherDate instanceof NanotimeDate) {
      final NanotimeDate otherNanoTimestamp = (NanotimeDate) otherDate;
      return this.c - otherNanoTimestamp.c;
    }

    return super.diff(otherDate);
  }

  @Override
  public long laterDateNanosTimestampByDiff(SentryDate otherDate) {
    if (otherDate instanceof NanotimeDate) {
      final NanotimeDate otherNanoTimestamp = (NanotimeDate) otherDate;
      final long otherNanos = otherNanoTimestamp.c;
      final long thisNanos = this.c;
      // Anchors on the earlier instant's wall time and adds the nanoTime elapsed to the later one.
      // Example: earlier b 1,000 and c 5,000 with later c 8,000 gives 1,000,003,000.
      if (this.compareTo(otherDate) < 0) {
        return this.nanoTimestamp() + (otherNanos - thisNanos);
      } else {
        return otherNanoTimestamp.nanoTimestamp() + (thisNanos - otherNanos);
      }
    }
    return super.laterDateNanosTimestampByDiff(otherDate);
  }
}

package io.sentry;

/**
 * millis is wall-clock milliseconds and nanoTime is a System.nanoTime reading taken with it.
 * nanoTime is only comparable between NanotimeDate instances.
 */
public final class NanotimeDate extends SentryDate {

  public final long millis;
  public final long nanoTime;

  public NanotimeDate() {
    this(System.currentTimeMillis(), System.nanoTime());
  }

  public NanotimeDate(long millis, long nanoTime) {
    this.millis = millis;
    this.nanoTime = nanoTime;
  }

  @Override
  public long nanoTimestamp() {
    // Converts milliseconds to nanoseconds: 1,500 ms gives 1,500,000,000.
    return millis * 1000000L;
  }

  @Override
  public int compareTo(SentryDate otherDate) {
    if (otherDate instanceof NanotimeDate) {
      final NanotimeDate otherNanoDate = (NanotimeDate) otherDate;
      long thisNanos = this.millis;
      long otherNanos = otherNanoDate.millis;
      // Equal wall-clock milliseconds are ordered by their nanoTime readings.
      if (thisNanos == otherNanos) {
        thisNanos = this.nanoTime;
        otherNanos = otherNanoDate.nanoTime;
      }
      return Long.compare(thisNanos, otherNanos);
    }

    return super.compareTo(otherDate);
  }

  @Override
  public long diff(SentryDate otherDate) {
    if (otherDate instanceof NanotimeDate) {
      final NanotimeDate otherNanoTimestamp = (NanotimeDate) otherDate;
      return this.nanoTime - otherNanoTimestamp.nanoTime;
    }

    return super.diff(otherDate);
  }

  @Override
  public long laterDateNanosTimestampByDiff(SentryDate otherDate) {
    if (otherDate instanceof NanotimeDate) {
      final NanotimeDate otherNanoTimestamp = (NanotimeDate) otherDate;
      final long otherNanos = otherNanoTimestamp.nanoTime;
      final long thisNanos = this.nanoTime;
      // Anchors on the earlier instant's wall time and adds the nanoTime elapsed to the later one.
      // Example: earlier millis 1,000 and nanoTime 5,000 with later nanoTime 8,000 gives 1,000,003,000.
      if (this.compareTo(otherDate) < 0) {
        return this.nanoTimestamp() + (otherNanos - thisNanos);
      } else {
        return otherNanoTimestamp.nanoTimestamp() + (thisNanos - otherNanos);
      }
    }
    return super.laterDateNanosTimestampByDiff(otherDate);
  }
}

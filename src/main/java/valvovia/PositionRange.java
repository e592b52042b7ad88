/*
 * Parcels a start time and a duration as a value pair, with equality and hashing based on both
 * fields. writeToParcel writes start then duration, and the parcel constructor reads them back in
 * that same order, so the two orders must always match.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Assertions;

public final class PositionRange implements Parcelable {

    /**
     * Rebuilds ranges through the parcel constructor, so unparcelled values pass the same duration
     * check.
     */
    public static final Parcelable.Creator<PositionRange> CREATOR = new Parcelable.Creator<PositionRange>() {
        @Override
        public PositionRange createFromParcel(Parcel in) {
            return new PositionRange(in);
        }

        @Override
        public PositionRange[] newArray(int size) {
            return new PositionRange[size];
        }
    };

    public final long startTime;


    public final long durationUs;


    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {

        if (!(o instanceof PositionRange)) {
            return false;
        }

        PositionRange other = (PositionRange) o;

        // Two ranges are equal only when both start time and duration match exactly.
        return startTime == other.startTime
                && durationUs == other.durationUs;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits; start 1 and duration 2 give 961
        // + 2 = 963.
        return (int) startTime * 961 + (int) durationUs;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTime);
        dest.writeLong(this.durationUs);
    }

    public PositionRange(Parcel in) {
        long startTimeMs = in.readLong();
        long durationUs = in.readLong();

        // Durations must be non-negative or exactly -9223372036854775807; any other negative value
        // fails the argument check.
        Assertions.checkArgument(durationUs >= 0L || durationUs == -9223372036854775807L);
        this.startTime = startTimeMs;
        this.durationUs = durationUs;
    }
}

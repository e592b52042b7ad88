/*
 * Holds an array of media3 Metadata.Entry objects together with a presentation time in
 * microseconds. Merging never changes an instance: withEntries and concat return either this or a
 * new object that keeps this object's time. The value -9223372036854775807L is the default time
 * used by the constructors without a time, and toString leaves it out.
 */
package valvovia;

import androidx.media3.common.Metadata;
import java.util.Arrays;
import java.util.List;

public final class PacketEntries {
    public final Metadata.Entry[] entries;
    public final long presentationTimeUs;

    public PacketEntries(List<Metadata.Entry> entries) {
        this(entries.toArray(new Metadata.Entry[0]));
    }

    public final PacketEntries withEntries(Metadata.Entry... entries) {
        // An empty argument returns this unchanged. Otherwise the result holds the old entries
        // first, so 2 old and 3 new give 5 entries, with the new ones at indices 2 to 4.
        if (entries.length == 0) {
            return this;
        }
        String str = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
        Metadata.Entry[] copy = Arrays.copyOf(this.entries, this.entries.length + entries.length);
        System.arraycopy(entries, 0, copy, this.entries.length, entries.length);
        return new PacketEntries(this.presentationTimeUs, copy);
    }

    public final PacketEntries concat(PacketEntries other) {
        // A null argument returns this. Otherwise only other's entries are appended, and its
        // presentation time is dropped.
        if (other == null) {
            return this;
        }
        return withEntries(other.entries);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class must match, and the entries are compared element by element, in order,
        // with Arrays.equals.
        if (other != null && PacketEntries.class == other.getClass()) {
            PacketEntries packetEntries = (PacketEntries) other;
            return Arrays.equals(this.entries, packetEntries.entries) && this.presentationTimeUs == packetEntries.presentationTimeUs;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        String format;
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long timeUs = this.presentationTimeUs;
        if (timeUs == -9223372036854775807L) {
            format = "";
        } else {
            format = ", presentationTimeUs=" + timeUs;
        }
        sb.append(format);
        return sb.toString();
    }

    public PacketEntries(long presentationTimeUs, Metadata.Entry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public PacketEntries(Metadata.Entry... entries) {
        this(-9223372036854775807L, entries);
    }
}

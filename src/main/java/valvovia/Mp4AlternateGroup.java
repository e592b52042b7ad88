/*
 * Wraps an integer group number as an androidx.media3 metadata entry, with equality, hash and text
 * all taken from that number.
 */
package valvovia;

public final class Mp4AlternateGroup implements androidx.media3.common.Metadata.Entry {
    public final int group;

    public Mp4AlternateGroup(int group) {
        this.group = group;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mp4AlternateGroup)) {
            return false;
        }
        return this.group == ((Mp4AlternateGroup) other).group;
    }

    public final int hashCode() {
        // The group number is its own hash, so equal entries always share a hash.
        return this.group;
    }

    public final String toString() {
        return "Mp4AlternateGroup: " + this.group;
    }
}

/*
 * Value type pairing an integer size with a media flag; equals and hashCode both use these two
 * fields.
 */
package valvovia;

public final class MediaSize {
    public final int size;
    public final boolean isMedia;

    public MediaSize(int i, boolean z) {
        this.size = i;
        this.isMedia = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MediaSize other = (MediaSize) obj;
            if (this.size != other.size || this.isMedia != other.isMedia) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, size 10 with the media flag set hashes to 311.
        return (this.size * 31) + (this.isMedia ? 1 : 0);
    }

}

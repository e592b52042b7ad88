/*
 * Value object that carries a trailer with its list index and playback position, exposed through
 * TrailerResultParams. equals, hashCode and toString use all three fields, so two instances are
 * equal only when index, position and trailer all match.
 */
package valvovia;

import com.belroro.compose.trailers.fullscreen.TrailerResultParams;

public final class WatchContent implements TrailerResultParams {
    public final int index;
    public final long position;
    public final ShowcaseTrailerEntity trailer;

    public WatchContent(int index, long position, ShowcaseTrailerEntity trailer) {
        this.index = index;
        this.position = position;
        this.trailer = trailer;
    }

    @Override // TrailerResultParams
    public final int getIndex() {
        return this.index;
    }

    @Override // TrailerResultParams
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WatchContent) {
                WatchContent other = (WatchContent) o;
                // trailer is dereferenced without a null check, so a null trailer makes equals
                // throw NullPointerException.
                if (this.index == other.index && this.position == other.position && this.trailer.equals(other.trailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of position and index through StringFormatter.mixInt, then adds the
        // trailer's hash; like equals, this throws when trailer is null.
        return this.trailer.hashCode() + StringFormatter.mixInt(Long.hashCode(this.position), Integer.hashCode(this.index) * 31, 31);
    }

    @Override
    public final String toString() {
        return "WatchContent(index=" + this.index + ", position=" + this.position + ", trailer=" + this.trailer + ")";
    }
}

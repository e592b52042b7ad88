/*
 * Content source identified only by a long id; equality, hash and string form all derive from that
 * id.
 */
package valvovia;

public final class ValvoroTvContent implements ContentSource {
    public final long id;

    public ValvoroTvContent(long j) {
        this.id = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValvoroTvContent)) {
            return false;
        }
        return this.id == ((ValvoroTvContent) obj).id;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Long.hashCode folds the high half into the low half, so ids 1 and 1L << 32 share hash 1.
        return Long.hashCode(this.id);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ValvoroTvContent(id=" + this.id + ')';
    }
}

/*
 * Value pair of a snapshot blob, which may be null, and a snapshot result.
 */
package valvovia;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final SnapshotResult snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult other = (SnapshotBlobAndResult) obj;
            SnapshotBlob blob = this.snapshotBlob;
            // Both fields are compared by reference, not with equals, so equal but distinct
            // objects make two pairs unequal.
            if (blob == null ? other.snapshotBlob == null : blob == other.snapshotBlob) {
                return this.snapshotResult == other.snapshotResult;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        SnapshotBlob blob = this.snapshotBlob;
        // Mixes the parts with 1000003 by XOR and multiply, using 0 for a null blob;
        // snapshotResult must be non-null here and in toString.
        return (((blob == null ? 0 : blob.hashCode()) ^ 1000003) * 1000003) ^ this.snapshotResult.hashCode();
    }

    public String toString() {
        return "SnapshotBlobAndResult{snapshotBlob=" + this.snapshotBlob + ", snapshotResult=" + this.snapshotResult.toString() + "}";
    }
}

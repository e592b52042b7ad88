package valvovia;

/**
 * The stored form of a snapshot, paired with its result in SnapshotBlobAndResult.
 */
public class SnapshotBlob {
}

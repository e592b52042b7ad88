package valvovia;

/**
 * The outcome of taking a snapshot, paired with its stored form in SnapshotBlobAndResult.
 */
public class SnapshotResult {
}

package valvovia;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * A snapshot state that reports the policy deciding when two of its values are equal.
 */
public interface SnapshotMutable {
    SnapshotMutationPolicy getPolicy();
}

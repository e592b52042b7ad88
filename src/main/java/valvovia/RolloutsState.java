/*
 * Value wrapper around a set of rollout assignments; equals and hashCode both derive from that set
 * alone.
 */
package valvovia;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet set) {
        // Keeps the caller's set by reference, so later changes to it alter equality and hash
        // results.
        this.rolloutAssignments = set;
    }

    public static RolloutsState of(HashSet set) {
        return new RolloutsState(set);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
        }
        return false;
    }

    public final Set getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final int hashCode() {
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}

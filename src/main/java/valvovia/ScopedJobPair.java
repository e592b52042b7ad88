/*
 * Immutable pairing of a MutatorHolder, stored as scope, with a Job.
 */
package valvovia;

import kotlinx.coroutines.Job;

public final class ScopedJobPair {
    public final Job job;
    public final MutatorHolder scope;

    public ScopedJobPair(MutatorHolder mutatorHolder, Job job) {
        this.scope = mutatorHolder;
        this.job = job;
    }
}

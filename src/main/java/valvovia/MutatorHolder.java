package valvovia;

/**
 * The holder a job runs under, as ScopedJobPair pairs the two.
 */
public interface MutatorHolder {
}

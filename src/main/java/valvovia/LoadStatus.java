package valvovia;

/**
 * State of a load, as LoadStatusMapping switches on it: waiting to start, running, waiting to be
 * retried, or not known.
 */
public enum LoadStatus {
    Pending,
    Active,
    Retry,
    Unknown
}

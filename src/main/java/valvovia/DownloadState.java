/*
 * Names nine states a download can report, including error and unknown.
 */
package valvovia;

public enum DownloadState {
    WAIT_CAPABILITY,
    QUEUED,
    HIDDEN,
    COMPLETED,
    IN_PROGRESS,
    PAUSED,
    ERROR,
    NOT_AVAILABLE,
    UNKNOWN;
}

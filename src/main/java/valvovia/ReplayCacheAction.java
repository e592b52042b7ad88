/*
 * Three actions on a replay cache: start, stop, or stop and reset it.
 */
package valvovia;

public enum ReplayCacheAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}

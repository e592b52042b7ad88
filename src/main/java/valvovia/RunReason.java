package valvovia;

/**
 * Why a decode job runs (EnumSwitchMaps switches on it): the first run, a move to the source
 * executor, or decoding data that a fetcher has delivered.
 */
public enum RunReason {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA
}

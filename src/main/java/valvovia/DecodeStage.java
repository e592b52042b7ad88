/*
 * Six stages in declaration order, so ordinals run from INITIALIZE to FINISHED.
 */
package valvovia;

public enum DecodeStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED
}

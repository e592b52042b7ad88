/*
 * Three-valued state: pass through, discard after the next sample's metadata, or discarding.
 */
package valvovia;

public enum MetadataDiscardState {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING
}

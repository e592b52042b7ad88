/*
 * Receives each parsed PacketEntries metadata bundle through one callback.
 */
package valvovia;

public interface MetadataOutput {
    void onMetadata(PacketEntries metadata);
}

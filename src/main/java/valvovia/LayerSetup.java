package valvovia;

/**
 * Built once when ComposeLayerView loads; it declares no members.
 */
public final class LayerSetup {
}

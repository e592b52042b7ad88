package valvovia;

/**
 * A tile of a grid row, handed with its index to the tile click callback (ForwardingAction).
 */
public interface TileItem {
}

package valvovia;

/**
 * Holds the index that IndexedHolder passes up.
 */
public abstract class IndexedHolderBase {
    public final int index;

    public IndexedHolderBase(int index) {
        this.index = index;
    }
}

package valvovia;

/**
 * Base of the map helpers: keeps the index its subclass was created with.
 */
public abstract class MapFactory {
    public final int index;

    protected MapFactory(int index) {
        this.index = index;
    }
}

package valvovia;

public final class StoreHolder2 {
    /**
     * Each holder owns a fresh MapValue created with the instance.
     */
    public final MapValue store = new MapValue();
}

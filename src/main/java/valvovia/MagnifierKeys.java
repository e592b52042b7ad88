package valvovia;

public abstract class MagnifierKeys {
    /**
     * Readers and writers of this property must share this one key instance.
     */
    public static final PropertyKey magnifierPositionKey = new PropertyKey("MagnifierPositionInRoot");
}

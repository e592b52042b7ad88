package valvovia;

/**
 * Base of the growable primitive-array builders (see ShortArrayBuilder): each keeps a buffer and a
 * write position, grows the buffer on request and builds a copy trimmed to the position.
 */
public abstract class PrimitiveArrayBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getPosition();

    /**
     * Makes room for one more element after the current position before a write.
     */
    public static void checkWritable(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.getPosition() + 1);
    }
}

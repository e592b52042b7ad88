package valvovia;

public abstract class MetadataKeys {

    /**
     * Keys are encoded in this order.
     */
    public static final ImmutableStringList ALLOWED_KEYS =
            ImmutableStringList.encodeJsonStrings("nm", "hd", "it");
}

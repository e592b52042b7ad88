/*
 * Returns the given type, cast with CastMode.DEFAULT, only when its name is in
 * ContentBase.ALLOWED_NAMES, and null otherwise.
 */
package valvovia;

public abstract class SupportedContent extends ContentBase {
    public static final int MAX_ITEMS = 0;

    public static final TypeE findSupported(TypeE typeE) {
        Signature4 name = ((NamedType) typeE).getName();
        // Fails with a NullPointerException when the name is null.
        name.getClass();
        return ContentBase.ALLOWED_NAMES.contains(name) ? (TypeE) TypeCaster.castWith(typeE, CastMode.DEFAULT) : null;
    }
}

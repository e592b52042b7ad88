/*
 * Singleton visibility named "private" whose external flag is false, built entirely from
 * VisibilityBase's name and flag.
 */
package valvovia;

public final class PrivateVisibility extends VisibilityBase {

    public static final PrivateVisibility INSTANCE = new PrivateVisibility("private", false);

    public PrivateVisibility(String name, boolean isExternal) {
        super(name, isExternal);
    }
}

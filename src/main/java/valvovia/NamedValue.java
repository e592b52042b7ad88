/*
 * Base for segment parameters identified by a fixed name, sharing one default serializer.
 */
package valvovia;

public abstract class NamedValue implements SegmentParams {

    public static final AdapterFactory defaultSerializer = new AdapterFactory(6);

    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }
}

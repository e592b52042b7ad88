/*
 * Attribute whose key is always "path", with its value held in the mutable valueHolder.
 */
package valvovia;

public final class PathAttribute extends BaseAttribute {
    public ValueHolder valueHolder;

    @Override
    public final String getKey() {
        return "path";
    }
}

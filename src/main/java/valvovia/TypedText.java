/*
 * Wraps a string and always reports the same fixed type code.
 */
package valvovia;

public final class TypedText implements TypedItem {
    public final String text;

    public TypedText(String text) {
        this.text = text;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}

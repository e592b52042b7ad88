/*
 * Abstract Media3 metadata entry that carries a single string and returns it unchanged from
 * toString.
 */
package valvovia;

public abstract class NamedItem implements androidx.media3.common.Metadata.Entry {
    public final String value;

    public NamedItem(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}

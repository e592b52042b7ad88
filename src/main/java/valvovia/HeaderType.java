/*
 * Header kinds, each with a fixed index. toString joins the name and the index, for example
 * "Compressed index 192".
 */
package valvovia;

public enum HeaderType {
    Unknown(128),
    Standard(0),
    Compressed(0xC0),
    Extended(0x40);

    public final int index;

    private HeaderType(int index) {
        this.index = index;
    }

    @Override
    public final String toString() {
        return this.name() + " index " + this.index;
    }
}

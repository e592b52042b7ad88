/*
 * Frame tagged PRIV that carries an owner string and raw bytes, compared and hashed by content
 * rather than by array identity.
 */
package valvovia;

import java.util.Arrays;

public final class PrivateFrame extends NamedItem {

    public final String owner;
    public final byte[] data;

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PrivateFrame.class != o.getClass()) {
            return false;
        }
        PrivateFrame other = (PrivateFrame) o;
        // Arrays.equals compares bytes one by one; a null owner throws NullPointerException here.
        return owner.equals(other.owner) && Arrays.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        // Owner hash first, then data: an owner hash of 0 gives 527 * 31 = 16337, plus the array's
        // hash.
        int result = (527 + (owner != null ? owner.hashCode() : 0)) * 31;
        return Arrays.hashCode(data) + result;
    }

    @Override
    public final String toString() {
        // data is left out of the text.
        return value + ": owner=" + owner;
    }

}

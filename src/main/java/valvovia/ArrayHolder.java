/*
 * Immutable pair of an optional name and a MessageCodec array; the byte-array constructor only
 * checks its argument for null and leaves name null.
 */
package valvovia;

import java.util.Objects;

public final class ArrayHolder {
    public final String name;
    public final MessageCodec[] items;

    public ArrayHolder(String str, MessageCodec[] messageCodecArr) {
        this.name = str;
        this.items = messageCodecArr;
    }

    public ArrayHolder(byte[] bArr, MessageCodec[] messageCodecArr) {
        Objects.requireNonNull(bArr);
        this.name = null;
        this.items = messageCodecArr;
    }
}

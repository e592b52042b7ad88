/*
 * Holds a 32-char array of spaces; the static initializer reads the line separator property,
 * ignoring any failure, and builds one instance.
 */
package valvovia;

import java.io.Serializable;

public final class IndentBuffer implements Serializable {

    public final char[] spaces;
    public static final int unset;

    static {
        unset = 0;

        try {
            System.getProperty("line.separator");
        } catch (Throwable ignored) {
        }

        new IndentBuffer();
    }

    public IndentBuffer() {
        char[] buffer = new char[32];
        this.spaces = buffer;
        int offset = 0;
        int i = 0;
        // Sixteen passes of two chars each fill all 32 slots.
        while (i < 16) {
            "  ".getChars(0, 2, spaces, offset);
            offset += 2;
            ++i;
        }
    }
}

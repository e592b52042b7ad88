/*
 * Keeps a message's default instance, info string and objects, and decodes an int of flags from
 * the start of the info string; getSyntax reads two of those bits.
 */
package valvovia;

import com.google.protobuf.MessageLite;

public final class StructureInfo {
    public final String info;
    public final Object[] objects;
    public final MessageLite defaultInstance;
    public final int flags;

    public StructureInfo(final MessageLite defaultInstance, final String info, final Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars, 13 bits per char at or above 0xD800.
        final char first = info.charAt(0);
        // A first char below 0xD800 is the whole value; an empty info string throws from charAt.
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        int flags = first & '\u1fff';
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
                break;
            }
            flags |= (next & '\u1fff') << shift;
            shift += 13;
            index = nextIndex;
        }
        // The closing char, below 0xD800, supplies the top bits unmasked: chars 0xE005 then 0x0002
        // give 5 | 2 << 13 = 16389.
        this.flags = (flags | next << shift);
    }

    public final int getSyntax() {
        // Bit 0 is tested before bit 2, so flags 5, with both set, returns 1.
        if ((this.flags & 0x1) != 0x0) {
            return 1;
        }
        if ((this.flags & 0x4) == 0x4) {
            return 3;
        }
        return 2;
    }
}

/*
 * Walks the string inside a StringValue one position at a time and yields each step as a new
 * StringValue. The mode set at construction decides what is yielded: mode 0 gives the position as
 * decimal text, and any other mode gives the single character at that position. hasNext and next
 * share the public index field, which starts at 0 and is advanced only by next.
 */
package valvovia;

import java.util.Iterator;

public final class CharSequenceIterator implements Iterator {
    public int index;
    public final int mode;
    public final StringValue source;

    public CharSequenceIterator(StringValue source, int i) {
        this.mode = i;
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        int i = this.mode;
        StringValue value = this.source;
        switch (i) {
            case 0:
                String str = value.value;
                int i2 = this.index;
                if (i2 < str.length()) {
                    return true;
                }
                return false;
            default:
                String str3 = value.value;
                int i3 = this.index;
                if (i3 < str3.length()) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        StringValue result;
        StringValue result2;
        int i = this.mode;
        StringValue value = this.source;
        switch (i) {
            case 0:
                String str = value.value;
                int i2 = this.index;
                // For source "ab", mode 0 returns "0" and then "1", and a third call reaches the
                // exhausted branch.
                if (i2 < str.length()) {
                    this.index = i2 + 1;
                    String valueOf = String.valueOf(i2);
                    result2 = new StringValue(valueOf);
                } else {
                    ThrowHelper.throwNoSuchElement();
                    result2 = null;
                }
                return result2;
            default:
                String str4 = value.value;
                int i3 = this.index;
                if (i3 < str4.length()) {
                    this.index = i3 + 1;
                    // On "ab" this returns "a" and then "b"; charAt works on UTF-16 units, so a
                    // surrogate pair comes out as two elements.
                    String valueOf2 = String.valueOf(str4.charAt(i3));
                    result = new StringValue(valueOf2);
                } else {
                    ThrowHelper.throwNoSuchElement();
                    result = null;
                }
                return result;
        }
    }
}

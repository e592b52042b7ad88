/*
 * A byte string that views a slice of a shared byte array, given by an offset and a size; the
 * constructor passes the start, the end and the array length to l9i.j before storing them. It
 * provides byte access with and without an index check, hashing over the slice, sub-slices that
 * share the same array, writing the slice to an n9i, and content comparison with other byte
 * strings.
 */
package valvovia;

import com.google.android.gms.internal.cast.zzxo;

import java.nio.charset.Charset;

public final class SubByteString extends l9i {
    public final byte[] data;
    public final int offset;
    public final int size;

    public SubByteString(byte[] data, int offset, int size) {
        int startIndex = offset;
        int c = startIndex + size;
        int arrayLength = data.length;
        l9i.j(startIndex, c, arrayLength);
        this.data = data;
        this.offset = startIndex;
        this.size = size;
    }

    @Override
    public final byte a(int index) {
        int cnt = this.size;
        // One test covers both bounds: (size - (index + 1)) | index is negative exactly when index
        // < 0 or index >= size; for example, size 4 and index 4 give -1.
        if ((cnt - (index + 1) | index) < 0) {
            if (index >= 0) {
                int capacity = String.valueOf(index).length() + 18 + String.valueOf(cnt).length();
                String message = new StringBuilder(capacity).append("Index > length: ").append(index).append(", ").append(cnt).toString();
                throw new ArrayIndexOutOfBoundsException(message);
            }
            int capacity = String.valueOf(index).length() + 11;
            throw new ArrayIndexOutOfBoundsException(StringBuilderUtils.build(index, "Index < 0: ", new StringBuilder(capacity)));
        }
        return this.data[this.offset + index];
    }

    @Override
    public final byte b(int index) {
        // Unlike a, b does no index check, so callers must keep index within 0 and size - 1.
        return this.data[this.offset + index];
    }

    @Override
    public final int c() {
        return this.size;
    }

    @Override
    public final int i(int hash, int length) {
        Charset defaultCharset = CharsetHolder.CHARSET;
        int start = this.offset;
        // Folds the bytes of this slice into the running hash
        for (int index = start; index < start + length; index++) {
            // Continues from the caller's hash with signed byte values; for example, hash 1 and
            // bytes 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1054.
            hash = hash * 31 + this.data[index];
        }
        return hash;
    }

    @Override
    public final l9i d(int startIndex, int endIndex) {
        int rangeCheck = l9i.j(startIndex, endIndex, this.size);
        // The value from l9i.j is used as the new length, and zero returns l9i.c instead of
        // allocating a slice.
        if (rangeCheck == 0) {
            return l9i.c;
        }
        // The new slice shares the array with its start shifted; for example, offset 10 and
        // startIndex 2 give offset 12.
        return new SubByteString(this.data, this.offset + startIndex, rangeCheck);
    }

    @Override
    public final void e(n9i iop) throws zzxo {
        iop.B(this.data, this.offset, this.size);
    }

    @Override
    public final boolean f(l9i other) {
        // Only m9i and SubByteString are compared directly; any other type is handled by calling
        // other.f(this).
        boolean isLiteral = other instanceof m9i;
        if (!isLiteral && !(other instanceof SubByteString)) {
            return other.f(this);
        }
        int otherSize = other.c();
        int tSize = this.size;
        // Sizes are checked before any bytes: a size larger than the other's is reported through
        // lengthTooLarge, and the method returns false.
        if (tSize <= otherSize) {
            if (tSize <= other.c()) {
                if (isLiteral) {
                    return l9i.l(this.data, this.offset, 0, ((m9i) other).d, tSize);
                }
                if (other instanceof SubByteString) {
                    SubByteString otherString = (SubByteString) other;
                    byte[] otherData = otherString.data;
                    return l9i.l(this.data, this.offset, otherString.offset, otherData, tSize);
                }
                return other.d(0, tSize).equals(this.d(this.offset, tSize + this.offset));
            }
            int currentOtherSize = other.c();
            ByteStringErrors.rangeMismatch(String.valueOf(tSize).length() + 27 + String.valueOf(currentOtherSize).length(), tSize, currentOtherSize);
            return false;
        }
        ByteStringErrors.lengthTooLarge(String.valueOf(tSize).length() + 18 + String.valueOf(tSize).length(), tSize);
        return false;
    }
}

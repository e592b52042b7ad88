/*
 * Iterates the bytes of one of seven byte containers; kind records which constructor was used,
 * from 0 for ByteString to 6 for ByteSegment, and size is read from the source at construction.
 * next returns each value boxed: kinds 0 to 2 go through nextByte, while kinds 3 to 6 read the
 * source directly, and every read advances index by one. hasNext compares index with size for
 * every kind, and remove throws UnsupportedOperationException in every branch.
 */
package valvovia;

import com.google.protobuf.ByteString;

import java.util.Iterator;

public final class SourceIterator implements Iterator {
    public final int kind;
    /**
     * Read once at construction; hasNext and the bounds checks use this copy rather than the
     * source's current length.
     */
    public final int size;
    public final Iterable source;
    /**
     * Position of the next byte to return; it grows by one per read and is never reset.
     */
    public int index;

    /**
     * Each constructor pairs a kind number with the one source type that next or nextByte casts to
     * for that kind, so adding a source type needs a new kind and matching branches in both
     * methods.
     */
    public SourceIterator(ByteView bytes) {
        this.kind = 3;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.length();
    }

    /**
     * Precondition: kind is 0, 1 or 2. Any other kind reaches the default branch, which casts the
     * source to ByteArrayHolder.
     */
    public byte nextByte() {
        byte value;
        Iterable iterable = this.source;
        int limit = this.size;
        switch (this.kind) {
            case 0: {
                int current = this.index;
                // Past the end, throwNoSuchElement is called; the return after it is reached only
                // if that helper returns normally.
                if (current >= limit) {
                    ThrowHelper.throwNoSuchElement();
                    return (byte) 0;
                }
                this.index = current + 1;
                return ((ByteString) iterable).i(current);
            }
            case 1: {
                int current = this.index;
                if (current >= limit) {
                    ThrowHelper.throwNoSuchElement();
                    return (byte) 0;
                }
                this.index = current + 1;
                return ((ByteSource) iterable).byteAt(current);
            }
            default:
                // Kind 2 has no explicit bounds check: reading past the array end raises
                // ArrayIndexOutOfBoundsException, which is reported through ErrorReporter2 and
                // turned into 0. index has already moved by then, so with a 3-byte array a fourth
                // call reports the error, returns 0 and leaves index at 4.
                try {
                    byte[] bytes = ((ByteArrayHolder) iterable).bytes;
                    int current = this.index;
                    this.index = current + 1;
                    value = bytes[current];
                } catch (ArrayIndexOutOfBoundsException e) {
                    ErrorReporter2.report(e.getMessage());
                    value = 0;
                }
                return value;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Every branch applies the same rule: bytes remain while index is below size.
        switch (this.kind) {
            case 0:
                return this.index < this.size;
            case 1:
                return this.index < this.size;
            case 2:
                return this.index < this.size;
            case 3:
                return this.index < this.size;
            case 4:
                return this.index < this.size;
            case 5:
                return this.index < this.size;
            default:
                return this.index < this.size;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        Iterable iterable = this.source;
        int limit = this.size;
        switch (this.kind) {
            case 0:
                return nextByte();
            case 1:
                return nextByte();
            case 2:
                return nextByte();
            // Kinds 3 to 6 repeat the bounds check inline and then read through the byteAt method
            // of their own source type.
            case 3: {
                int current = this.index;
                if (current >= limit) {
                    ThrowHelper.throwNoSuchElement();
                    return null;
                }
                this.index = current + 1;
                return ((ByteView) iterable).byteAt(current);
            }
            case 4: {
                int current = this.index;
                if (current >= limit) {
                    ThrowHelper.throwNoSuchElement();
                    return null;
                }
                this.index = current + 1;
                return ((ByteSlice) iterable).byteAt(current);
            }
            case 5: {
                int current = this.index;
                if (current >= limit) {
                    ThrowHelper.throwNoSuchElement();
                    return null;
                }
                this.index = current + 1;
                return ((ByteChunk) iterable).byteAt(current);
            }
            default: {
                int current = this.index;
                if (current >= limit) {
                    ThrowHelper.throwNoSuchElement();
                    return null;
                }
                this.index = current + 1;
                return ((ByteSegment) iterable).byteAt(current);
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public SourceIterator(ByteSlice bytes) {
        this.kind = 4;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.length();
    }

    public SourceIterator(ByteChunk bytes) {
        this.kind = 5;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.length();
    }

    public SourceIterator(ByteSegment bytes) {
        this.kind = 6;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.length();
    }

    public SourceIterator(ByteString byteString) {
        this.kind = 0;
        this.source = byteString;
        this.index = 0;
        // ByteString and ByteSource report their length through size(); the other wrappers use
        // length(), and the array holder uses the array length.
        this.size = byteString.size();
    }

    public SourceIterator(ByteSource bytes) {
        this.kind = 1;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.size();
    }

    public SourceIterator(ByteArrayHolder holder) {
        this.kind = 2;
        this.source = holder;
        this.index = 0;
        this.size = holder.bytes.length;
    }
}

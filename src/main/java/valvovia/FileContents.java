/*
 * Pairs a file name with its bytes. Equality, hashing and printing go by the array contents, not
 * by array identity.
 */
package valvovia;

import java.util.Arrays;

public final class FileContents extends FileBase {
    public final String filename;
    public final byte[] contents;

    public FileContents(String str, byte[] bArr) {
        this.filename = str;
        this.contents = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileBase)) {
            return false;
        }
        FileContents fileContents = (FileContents) obj;
        // Arrays.equals compares byte by byte, so equal names together with equal bytes mean equal
        // objects.
        return this.filename.equals(fileContents.filename) && Arrays.equals(this.contents, obj instanceof FileContents ? ((FileContents) obj).contents : fileContents.contents);
    }

    @Override
    public final int hashCode() {
        // Multiplies and xors the name hash by 1000003, then xors in the content hash, so equal
        // objects get equal hashes.
        return Arrays.hashCode(this.contents) ^ ((this.filename.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each byte as a signed decimal, for example [1, -2].
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}

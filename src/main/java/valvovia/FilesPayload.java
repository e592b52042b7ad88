/*
 * Value object pairing a list of files with an orgId that may be null, with equality, hashing and
 * printing based on both fields.
 */
package valvovia;

import java.util.List;

public final class FilesPayload extends Payload2 {
    public final List files;
    public final String orgId;

    public FilesPayload(List list, String str) {
        this.files = list;
        this.orgId = str;
    }

    /**
     * Equal when the files lists are equal and the orgId values are equal or both null. files is
     * dereferenced directly, so it must not be null.
     */
    public final boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Payload2) {
            Payload2 payload2 = (Payload2) obj;
            return this.files.equals(((FilesPayload) payload2).files) && ((str = this.orgId) != null ? str.equals(((FilesPayload) payload2).orgId) : ((FilesPayload) payload2).orgId == null);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int orgIdHash;
        // Mixes the two field hashes with the constant 1000003 by xor and multiplication, with int
        // wrap-around, so objects equal under equals get equal hashes. A null orgId contributes 0.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str2 = this.orgId;
        if (str2 == null) {
            orgIdHash = 0;
        } else {
            orgIdHash = str2.hashCode();
        }
        return hashCode ^ orgIdHash;
    }

    public final String toString() {
        return "FilesPayload{files=" + this.files + ", orgId=" + this.orgId + "}";
    }
}

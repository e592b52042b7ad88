/*
 * Holds a rooted flag. The device's OS release and codename are read from Build on each use
 * instead of being stored, and appear in hashCode and toString.
 */
package valvovia;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    /**
     * The release and codename are only checked for null here. If either is null, a
     * NullPointerException naming it is thrown and no object is built.
     */
    public OsData(boolean z) {
        String str = Build.VERSION.RELEASE;
        String str2 = Build.VERSION.CODENAME;
        if (str == null) {
            throw new NullPointerException("Null osRelease");
        }
        if (str2 == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.isRooted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            String str = Build.VERSION.RELEASE;
            if (str.equals(str)) {
                String str2 = Build.VERSION.CODENAME;
                if (str2.equals(str2) && this.isRooted == osData.isRooted) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = Build.VERSION.RELEASE;
        // Combines the release, codename and flag by xor and multiplication by 1000003. The values
        // 1231 and 1237 are Boolean.hashCode's results for true and false.
        int hash = (((1000003 ^ str.hashCode()) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003;
        return (this.isRooted ? 1231 : 1237) ^ hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OsData{osRelease=").append(Build.VERSION.RELEASE).append(", osCodeName=")
                .append(Build.VERSION.CODENAME).append(", isRooted=").append(this.isRooted).append("}").toString();
    }
}

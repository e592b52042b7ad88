/*
 * Value pairing a resource entry count with the milliseconds since the last response ended.
 * Equality and hashing use both fields.
 */
package valvovia;

public final class ResourceProbe {
    public final int entryCount;
    public final long msSinceLastResponseEnd;

    public ResourceProbe(int entryCount, long msSinceLastResponseEnd) {
        this.entryCount = entryCount;
        this.msSinceLastResponseEnd = msSinceLastResponseEnd;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceProbe)) {
            return false;
        }
        ResourceProbe probe = (ResourceProbe) o;
        if (entryCount != probe.entryCount) {
            return false;
        }
        return msSinceLastResponseEnd == probe.msSinceLastResponseEnd;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * entryCount + Long.hashCode(ms), so count 2 and ms 5 give 62 + 5 = 67.
        int result = Integer.hashCode(entryCount) * 31;
        return Long.hashCode(msSinceLastResponseEnd) + result;
    }

    @Override
    public final String toString() {
        return "ResourceProbe(entryCount=" + entryCount + ", msSinceLastResponseEnd=" + msSinceLastResponseEnd + ")";
    }
}

/*
 * Value wrapper around one string key. Two OpaqueKeys are equal exactly when their keys are equal,
 * and the hash code matches the key's.
 */
package valvovia;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpaqueKey) {
                OpaqueKey other = (OpaqueKey) o;
                // A null key makes equals and hashCode throw NullPointerException.
                return this.key.equals(other.key);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OpaqueKey(key=");
        builder.append(this.key);
        builder.append(')');
        return builder.toString();
    }
}

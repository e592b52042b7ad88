package valvovia;

import java.security.MessageDigest;

/**
 * Option-to-value map whose entries alone define equality, hashing and what is fed to the digest.
 */
public final class Options2 implements Transformer3 {
    public final HashCachingArrayMap entries = new HashCachingArrayMap(0);

    @Override // valvovia.Transformer3
    public final void update(MessageDigest messageDigest) {
        for (int i = 0; i < this.entries.count; i++) {
            CacheOption option = (CacheOption) this.entries.keyAt(i);
            Object value = this.entries.valueAt(i);
            KeyUpdater keyUpdater = option.keyUpdater;
            // Key bytes are encoded once and cached on the option, then reused by later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Transformer3.CHARSET);
            }
            keyUpdater.update(option.keyBytes, value, messageDigest);
        }
    }

    public final Object getValue(CacheOption option) {
        HashCachingArrayMap map = this.entries;
        // containsKey is checked first, so an explicitly stored null is returned instead of the
        // default.
        return map.containsKey(option) ? map.get(option) : option.defaultValue;
    }

    @Override // valvovia.Transformer3
    public final boolean equals(Object obj) {
        if (obj instanceof Options2) {
            return this.entries.equals(((Options2) obj).entries);
        }
        return false;
    }

    @Override // valvovia.Transformer3
    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.entries + '}';
    }
}

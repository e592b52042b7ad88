/*
 * A Glide Key that holds a map from Option to value. Each entry is written into the disk-cache
 * digest through its Option. Equality and hashing delegate to the map, so two instances with equal
 * entries act as the same cache key. Reads fall back to an Option's default when that option is
 * absent from the map.
 */
package valvovia;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Options2 implements Key {
    // A Glide map that caches its own hash code, which the hashCode method below returns.
    public final CachedHashCodeArrayMap entries = new CachedHashCodeArrayMap();

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are added to the digest in the map's index order, one option at a time.
        for (int i = 0; i < this.entries.size(); i++) {
            Option option = (Option) this.entries.keyAt(i);
            Object value = this.entries.valueAt(i);
            // The option encodes its key bytes once, caches them, and feeds them with the value
            // through its cache key updater.
            option.update(value, messageDigest);
        }
    }

    public final Object getValue(Option option) {
        CachedHashCodeArrayMap map = this.entries;
        // containsKey is checked instead of testing get for null, so an option stored with a null
        // value returns null rather than the default.
        return map.containsKey(option) ? map.get(option) : option.getDefaultValue();
    }

    @Override // com.bumptech.glide.load.Key
    public final boolean equals(Object obj) {
        if (obj instanceof Options2) {
            return this.entries.equals(((Options2) obj).entries);
        }
        return false;
    }

    @Override // com.bumptech.glide.load.Key
    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.entries + '}';
    }
}

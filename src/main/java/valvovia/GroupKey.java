/*
 * Mutable key whose equality and hash use id, name and items together; each field may be null.
 */
package valvovia;

import java.util.List;
import java.util.Objects;

public final class GroupKey {

    public String id;

    public String name;

    public List items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupKey)) {
            return false;
        }
        GroupKey groupKey = (GroupKey) obj;
        return Objects.equals(this.id, groupKey.id) && Objects.equals(this.name, groupKey.name) && Objects.equals(this.items, groupKey.items);
    }

    @Override
    public final int hashCode() {
        // Because the fields are mutable, changing one after the key is stored in a hash set or
        // map changes its hash, and the entry can no longer be found.
        return Objects.hash(this.id, this.name, this.items);
    }
}

/*
 * Keeps a vendor's id, name, text and item set in final fields. The constructor takes the name
 * first and the id second.
 */
package valvovia;

import java.util.Set;

public final class VendorConfig {
    public final int id;
    public final String name;
    public final String text;
    public final Set items;

    public VendorConfig(String str, int i, String str2, Set set) {
        this.id = i;
        this.name = str;
        this.text = str2;
        this.items = set;
    }
}

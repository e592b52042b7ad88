/*
 * Base for text list items holding owner, label, description and an enabled flag, which defaults
 * to false; subclasses fill a view holder in bind.
 */
package valvovia;

public abstract class AbstractTextItem {
    public ItemOwner owner;
    public CharSequence label;
    public CharSequence description;
    public boolean enabled = false;

    public String getHint() {
        return null;
    }

    public abstract void bind(TextItemHolder viewHolder);
}

/*
 * Cloneable value pairing a text label with nested content, printed as the label, a space, then
 * the content.
 */
package valvovia;

public final class LabeledValue extends CloneableBase {
    public final String label;
    public final CloneableBase content;

    public LabeledValue(String label, CloneableBase content) {
        this.label = label;
        this.content = content;
    }

    @Override
    public final String toString() {
        return this.label + " " + this.content;
    }
}

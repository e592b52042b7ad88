/*
 * Subclass that passes its int argument unchanged to IndexedHolderBase.
 */
package valvovia;

public class IndexedHolder extends IndexedHolderBase {
    public IndexedHolder(int i) {
        super(i);
    }
}

/*
 * Final subclass that passes its index straight to IndexedHolder and adds nothing else.
 */
package valvovia;

public final class IndexedHolder2 extends IndexedHolder {
    public IndexedHolder2(int index) {
        super(index);
    }
}

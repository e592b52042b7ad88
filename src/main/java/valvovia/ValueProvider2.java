/*
 * ItemView that also exposes one untyped value through getValue.
 */
package valvovia;

public interface ValueProvider2 extends ItemView {
    Object getValue();
}

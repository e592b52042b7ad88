/*
 * Shared singleton of CloneableBase that adds no behaviour.
 */
package valvovia;

public final class DefaultContext extends CloneableBase {
    public static final DefaultContext INSTANCE = new DefaultContext();
}

/*
 * Holds one ComponentHolder under two fields, a running flag and a listener.
 */
package valvovia;

public final class ListenerQueue {
    public final ComponentHolder queue = new ComponentHolder(19);
    public final ComponentHolder queueAlias = this.queue;
    public boolean isRunning;
    public ListenerCallback listener;
}

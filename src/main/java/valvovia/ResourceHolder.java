/*
 * Bundles two ValueHolder instances and one Dispatcher, all created in the constructor and kept in
 * final fields.
 */
package valvovia;

public final class ResourceHolder {
    public final ValueHolder first;
    public final Dispatcher dispatcher;
    public final ValueHolder second;

    public ResourceHolder() {
        ValueHolder a = ValueHolders.create();
        Dispatcher dispatcher = ComposeUtils3.newDispatcher();
        ValueHolder a2 = ValueHolders.create();
        this.first = a;
        this.dispatcher = dispatcher;
        this.second = a2;
    }
}

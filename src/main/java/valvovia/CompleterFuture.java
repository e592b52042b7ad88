/*
 * Future whose pending-state text comes from a completer reached through a reference. It reports
 * the completer's tag while the reference still holds it, and a fixed warning once the reference
 * returns null.
 */
package valvovia;

public final class CompleterFuture extends FutureBase {
    public final CompleterHolder completer;

    public CompleterFuture(CompleterHolder completerHolder) {
        this.completer = completerHolder;
    }

    @Override
    public final String pendingToString() {
        String format;
        androidx.concurrent.futures.b holder = (androidx.concurrent.futures.b) this.completer.ref.get();
        if (holder == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        format = String.format("tag=[%s]", holder.a);
        return format;
    }
}

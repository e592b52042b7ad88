/*
 * A list action value carrying the clicked Broadcast. equals and hashCode both delegate to that
 * broadcast, so clicks on equal broadcasts compare equal and hash alike.
 */
package valvovia;

public final class BroadcastClick implements BroadcastListAction {
    /**
     * Must not be null, because equals and hashCode call into it directly.
     */
    public final Broadcast broadcast;

    public BroadcastClick(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BroadcastClick) {
            return this.broadcast.equals(((BroadcastClick) obj).broadcast);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.broadcast.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBroadCastClick(broadcast=" + this.broadcast + ")";
    }
}

package valvovia;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

/**
 * One listener of a ListenerDispatcher, with the event flags gathered since it was last told that an
 * iteration finished. Released entries get no more events.
 */
public final class ListenerEntry {
    public final Object listener;
    public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
    public boolean needsIterationFinished;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }

    /**
     * Hands the gathered flags to the callback once, if events arrived since the last call. The
     * flags are reset first, so flags set by events that the callback itself triggers are kept.
     */
    public final void iterationFinished(ListenerSet.IterationFinishedEvent callback) {
        if (this.released || !this.needsIterationFinished) {
            return;
        }
        FlagSet flags = this.flagsBuilder.build();
        this.flagsBuilder = new FlagSet.Builder();
        this.needsIterationFinished = false;
        callback.invoke(this.listener, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return this.listener.equals(((ListenerEntry) other).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}

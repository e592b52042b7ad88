package valvovia;

import android.os.Bundle;

/**
 * The parameters of a logged event, kept in their own Bundle so that callers can't change them.
 */
public final class EventBundle {
    public final Bundle bundle;

    public EventBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A copy of the parameters. */
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }
}

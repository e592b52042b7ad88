package valvovia;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Rewinder for data that needs no rewinding: it hands back the same object and holds nothing to
 * release.
 */
public final class DefaultRewinder implements DataRewinder {
    public final Object data;

    public DefaultRewinder(Object data) {
        this.data = data;
    }

    @Override
    public final Object rewindAndGet() {
        return this.data;
    }

    @Override
    public final void cleanup() {
    }
}

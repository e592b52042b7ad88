/*
 * Supplies one of four objects, chosen by the variant given at construction: the results of two
 * static factories, a new load control, or a builder class.
 */
package valvovia;

import androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;

public final class DefaultProvider implements ObjectSupplier {
    public final int variant;

    public DefaultProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        Class<DefaultVideoFrameProcessor$Factory$Builder> cls;
        switch (this.variant) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultPlaybackSessionManager.a();
            case 2:
                // Constructs a fresh instance on every call, so callers do not share it.
                return new DefaultLoadControl();
            // Any variant other than 0, 1 or 2 ends here. If resolving the class throws, the
            // exception is reported and null is returned.
            default:
                try {
                    cls = DefaultVideoFrameProcessor$Factory$Builder.class;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    cls = null;
                }
                return cls;
        }
    }
}

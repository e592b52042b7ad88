/*
 * Supplies a MediaSource.Factory by reflectively calling the stored class's public constructor
 * that takes a single DataSource.Factory, passing it the stored data source factory.
 */
package valvovia;

import com.google.common.base.Supplier;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class MediaSourceFactoryProvider implements Supplier {
    public final int variant;
    public final DataSource.Factory dataSourceFactory;
    public final Class type;

    public MediaSourceFactoryProvider(Class cls, DataSource.Factory factory, int i) {
        this.variant = i;
        this.type = cls;
        this.dataSourceFactory = factory;
    }

    @Override
    public final Object get() {
        // All variants make the same call, so variant does not change the result. Each get() makes
        // a new factory, as DefaultMediaSourceFactory's private newInstance does.
        switch (this.variant) {
            case 0:
                return newInstance(this.type, this.dataSourceFactory);
            case 1:
                return newInstance(this.type, this.dataSourceFactory);
            default:
                return newInstance(this.type, this.dataSourceFactory);
        }
    }

    /**
     * Any failure here is rethrown as IllegalStateException wrapping the cause: a missing public
     * constructor, an exception thrown by the constructor, or a class that is not a
     * MediaSource.Factory, whose cast fails inside the try.
     */
    private static MediaSource.Factory newInstance(Class cls, DataSource.Factory factory) {
        try {
            return (MediaSource.Factory) cls.getConstructor(DataSource.Factory.class).newInstance(factory);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

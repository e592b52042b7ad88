package valvovia;

import com.google.common.base.Supplier;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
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
        // All variants make the same call, so variant does not change the result. Each get() calls
        // newInstance again.
        switch (this.variant) {
            case 0:
                return DefaultMediaSourceFactory.newInstance(this.type, this.dataSourceFactory);
            case 1:
                return DefaultMediaSourceFactory.newInstance(this.type, this.dataSourceFactory);
            default:
                return DefaultMediaSourceFactory.newInstance(this.type, this.dataSourceFactory);
        }
    }
}

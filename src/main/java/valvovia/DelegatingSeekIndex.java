/*
 * Base class that forwards seek queries to a wrapped SeekIndex. Subclasses may override
 * getDurationUs and getSeekPoints, but isLoaded and isSeekable are final and always delegate.
 */
package valvovia;

import androidx.media3.extractor.SeekMap;

public abstract class DelegatingSeekIndex implements SeekIndex {
    public final SeekIndex delegate;

    public DelegatingSeekIndex(SeekIndex seekIndex) {
        this.delegate = seekIndex;
    }

    @Override
    public final boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long j) {
        return this.delegate.getSeekPoints(j);
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}

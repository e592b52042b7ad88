package valvovia;

import androidx.media3.extractor.SeekMap;

/**
 * A media3 seek map that also tells whether its index has been loaded (DelegatingSeekIndex).
 */
public interface SeekIndex extends SeekMap {
    boolean isLoaded();
}

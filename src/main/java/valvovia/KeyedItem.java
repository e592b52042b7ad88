package valvovia;

import androidx.media3.common.Timeline;

/**
 * An item exposing a uid and a Timeline delegate.
 */
public interface KeyedItem {
    Object getUid();
    Timeline getDelegate();
}

/*
 * Wraps a media source for playlist use, giving it a masking layer, an identity-unique id and
 * mutable bookkeeping. The timeline comes straight from the masking wrapper.
 */
package valvovia;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

public final class PlaylistEntry implements KeyedItem {

    public final MaskingMediaSource wrapper;

    public final ArrayList pendingCallbacks;

    public final Object uid;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean isPrepared;

    /**
     * Starts at zero; nothing in this class changes it.
     */
    public int refCount;

    public PlaylistEntry(MediaSource mediaSourceHolder, boolean isAtomic) {
        // Each entry owns its own masking wrapper around the given source, built with the atomic
        // flag.
        this.wrapper = new MaskingMediaSource(mediaSourceHolder, isAtomic);
        this.pendingCallbacks = new ArrayList();
        // A fresh Object gives each entry an id equal only to itself.
        this.uid = new Object();
    }

    @Override
    public final Timeline getDelegate() {
        // Returns whatever timeline the masking wrapper currently reports.
        return this.wrapper.getTimeline();
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}

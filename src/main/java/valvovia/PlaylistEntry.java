package valvovia;

import java.util.ArrayList;

public final class PlaylistEntry implements KeyedItem {

    public final MediaSourceWrapper wrapper;

    public final ArrayList pendingCallbacks;

    public final Object uid;
    public boolean isPrepared;

    public int refCount;

    public PlaylistEntry(MediaSourceConfig mediaSourceHolder, boolean isAtomic) {
        this.wrapper = new MediaSourceWrapper(mediaSourceHolder, isAtomic);
        this.pendingCallbacks = new ArrayList();
        this.uid = new Object();
    }

    @Override
    public final EmptyTimeline getDelegate() {
        return this.wrapper.timeline;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}

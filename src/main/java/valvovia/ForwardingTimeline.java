/*
 * A composite source that wraps exactly one child source, held in the field player. Media item,
 * initial timeline and single-window queries go straight to the child. Because the child is
 * registered with a null Void id, periods, positions and indexes pass through unchanged. Timeline
 * changes from the child arrive at onChildSourceInfoRefreshed and are forwarded to the abstract
 * onTimelineUpdate. Preparing stores the listener and creates a handler before onRefresh, which by
 * default prepares the child.
 */
package valvovia;

public abstract class ForwardingTimeline extends CompositeSource {
    public final ChildSource player;

    public ForwardingTimeline(ChildSource childSource) {
        this.player = childSource;
    }

    @Override
    public void updateMediaItem(MediaItemRecord mediaItemRecord) {
        this.player.updateMediaItem(mediaItemRecord);
    }

    @Override
    public final PeriodId createPeriod(Object id, PeriodId periodId) {
        // The id is always null here; a non-null id of another type would fail this cast.
        Void unused = (Void) id;
        // Subclasses can change the period id through wrapPeriod; by default it is returned as is.
        return wrapPeriod(periodId);
    }

    @Override
    public final EmptyTimeline getInitialTimeline() {
        return this.player.getInitialTimeline();
    }

    @Override
    public final MediaItemRecord getMediaItem() {
        return this.player.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return this.player.isSingleWindow();
    }

    @Override
    public final long mapPosition(Object id, long position) {
        Void unused = (Void) id;
        return position;
    }

    @Override
    public final int mapIndex(Object id, int index) {
        Void unused = (Void) id;
        return index;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object id, BaseSource source, EmptyTimeline emptyTimeline) {
        Void unused = (Void) id;
        onTimelineUpdate(emptyTimeline);
    }

    public abstract void onTimelineUpdate(EmptyTimeline emptyTimeline);

    @Override
    public final void prepareSource(ItemEventListener itemEventListener) {
        // The listener and handler are set before onRefresh runs, so they are already in place
        // when the child is prepared.
        this.eventListener = itemEventListener;
        handler = PlayerUtil.createHandler(null);
        onRefresh();
    }

    public final void refreshSource() {
        // Registers the child under a null id, which is why the mapping methods treat their ids as
        // Void.
        prepareChildSource(null, this.player);
    }

    public PeriodId wrapPeriod(PeriodId periodId) {
        return periodId;
    }

    /**
     * Override to delay or replace preparing the child; the default prepares it at once.
     */
    public void onRefresh() {
        refreshSource();
    }
}

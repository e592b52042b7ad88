/*
 * Forwards item events to a BandwidthMeter2 delegate after null-checking the data spec with
 * getClass. Added events only null-check the delegate and are not forwarded. Moved events also
 * notify the owning PlayerController2 with the delegate.
 */
package valvovia;

public final class DelegatingCallback implements ItemEventListener {
    public final BandwidthMeter2 delegate;
    public final PlayerController2 owner;

    public DelegatingCallback(BandwidthMeter2 bandwidthMeter2, PlayerController2 playerController2) {
        this.delegate = bandwidthMeter2;
        this.owner = playerController2;
    }

    @Override
    public final void onItemAdded(Item item, DataSpec2 dataSpec2) {
        dataSpec2.getClass();
        this.delegate.getClass();
    }

    @Override
    public final void onItemChanged(Item item, DataSpec2 dataSpec2, boolean z, int i) {
        dataSpec2.getClass();
        this.delegate.onItemChanged(item, dataSpec2, z, i);
    }

    @Override
    public final void onItemMoved(Item item, DataSpec2 dataSpec2, boolean z) {
        dataSpec2.getClass();
        BandwidthMeter2 bandwidthMeter2 = this.delegate;
        bandwidthMeter2.onItemMoved(item, dataSpec2, z);
        // The owner is notified only after the delegate's onItemMoved returns.
        this.owner.notifyMoved(bandwidthMeter2);
    }

    @Override
    public final void onItemRemoved(Item item, DataSpec2 dataSpec2, boolean z) {
        dataSpec2.getClass();
        this.delegate.onItemRemoved(item, dataSpec2, z);
    }
}

/*
 * Guava supplier that returns the bandwidth meter it was built with. Both switch branches return
 * the same object, so the index never changes the result.
 */
package valvovia;

import com.google.common.base.Supplier;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class PlayerBuilderSupplier implements Supplier {
    public final int index;
    public final BandwidthMeter bandwidthMeter;

    public PlayerBuilderSupplier(BandwidthMeter bandwidthMeter, int i) {
        this.index = i;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return this.bandwidthMeter;
            default:
                return this.bandwidthMeter;
        }
    }
}

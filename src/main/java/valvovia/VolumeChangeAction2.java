/*
 * Event action that casts its argument to an AnalyticsListener and passes the stored event time
 * and volume to its onVolumeChanged.
 */
package valvovia;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VolumeChangeAction2 implements EventConsumer2 {
    public final AnalyticsListener.EventTime listenerVolume;
    public final float volume;

    public VolumeChangeAction2(AnalyticsListener.EventTime transitionSpec, float f) {
        this.listenerVolume = transitionSpec;
        this.volume = f;
    }

    @Override
    public final void invoke(Object obj) {
        // An argument that is not an AnalyticsListener throws ClassCastException.
        float f = this.volume;
        ((AnalyticsListener) obj).onVolumeChanged(this.listenerVolume, f);
    }
}

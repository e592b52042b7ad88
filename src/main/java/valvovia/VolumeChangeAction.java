/*
 * Action that sends its fixed volume to each Player.Listener it is invoked with; any other
 * argument type fails the cast.
 */
package valvovia;

import androidx.media3.common.Player;

public final class VolumeChangeAction implements EventConsumer2 {
    public final float volume;

    public VolumeChangeAction(float f) {
        this.volume = f;
    }

    @Override
    public final void invoke(Object obj) {
        float f = this.volume;
        ((Player.Listener) obj).onVolumeChanged(f);
    }
}

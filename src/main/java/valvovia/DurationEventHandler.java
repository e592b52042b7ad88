/*
 * Forwards a duration to a channel playback view model's event channel. Kind 0 sends
 * DurationChanged and any other kind sends DurationUpdated, each through trySend, which does not
 * suspend.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationEventHandler implements Function1 {
    public final int kind;
    public final ChannelPlaybackViewModel viewModel;

    public DurationEventHandler(ChannelPlaybackViewModel channelPlaybackViewModel, int i) {
        this.kind = i;
        this.viewModel = channelPlaybackViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Long duration = (Long) obj;
        switch (this.kind) {
            case 0:
                // Unboxing a null Long here throws NullPointerException.
                long value = duration;
                this.viewModel.eventChannel.trySend(new DurationChanged(value));
                return Unit.INSTANCE;
            default:
                long value2 = duration;
                this.viewModel.eventChannel.trySend(new DurationUpdated(value2));
                return Unit.INSTANCE;
        }
    }
}

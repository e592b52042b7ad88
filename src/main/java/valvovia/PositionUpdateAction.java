/*
 * Callback that, given a ShowcaseTrailerEntity, reports it to onSeek together with the ad state's
 * position and the media player's current position. kind only sets the argument order: kind 0
 * passes the player position second and the ad position third, and any other kind passes them the
 * other way round.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionUpdateAction implements Function1 {
    public final int kind;
    public final AdStateHolder player;
    public final PlayerStateHolder positionState;
    public final SuspendFunction3 onSeek;

    public PositionUpdateAction(SuspendFunction3 suspendFunction3, AdStateHolder adStateHolder, PlayerStateHolder playerStateHolder, int i) {
        this.kind = i;
        this.onSeek = suspendFunction3;
        this.player = adStateHolder;
        this.positionState = playerStateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stays 0 when no MediaPlayer2 is held, so a missing player reports position 0.
        long j = 0;
        PlayerStateHolder playerStateHolder = this.positionState;
        AdStateHolder adStateHolder = this.player;
        SuspendFunction3 suspendFunction3 = this.onSeek;
        ShowcaseTrailerEntity showcaseTrailerEntity = (ShowcaseTrailerEntity) obj;
        switch (this.kind) {
            case 0:
                MediaPlayer2 mediaPlayer2 = (MediaPlayer2) playerStateHolder.getValue();
                if (mediaPlayer2 != null) {
                    j = mediaPlayer2.getCurrentPosition();
                }
                // The result of onSeek is discarded, and Unit is returned.
                suspendFunction3.invoke(showcaseTrailerEntity, Long.valueOf(j), adStateHolder.getPosition());
                return Unit.INSTANCE;
            default:
                // In this branch the ad position is read before the player position.
                Integer position = adStateHolder.getPosition();
                MediaPlayer2 mediaPlayer22 = (MediaPlayer2) playerStateHolder.getValue();
                if (mediaPlayer22 != null) {
                    j = mediaPlayer22.getCurrentPosition();
                }
                suspendFunction3.invoke(showcaseTrailerEntity, position, Long.valueOf(j));
                return Unit.INSTANCE;
        }
    }
}

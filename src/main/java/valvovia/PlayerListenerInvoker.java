/*
 * Delivers one player event to each listener of an ExoPlayer ListenerSet, reading the current
 * value from the shared PlayerStateHolder at delivery time. kind picks the callback, and index is
 * passed through as that callback's reason argument.
 */
package valvovia;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerListenerInvoker implements ListenerSet.Event {
   public final int kind;
   public final PlayerStateHolder holder;
   public final int index;

   public PlayerListenerInvoker(PlayerStateHolder holder, int index, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.index = index;
   }

   @Override
   public final void invoke(Object listenerObject) {
      int kind = this.kind;
      Player.Listener listener = (Player.Listener)listenerObject;
      PlayerStateHolder holder;
      // Kind 0 sends onTimelineChanged; every other kind sends onPlayWhenReadyChanged with the
      // unboxed flag.
      switch(kind) {
      case 0:
         holder = this.holder;
         listener.onTimelineChanged((com.google.android.exoplayer2.Timeline) holder.timeline.getValue(), this.index);
         break;
      default:
         holder = this.holder;
         listener.onPlayWhenReadyChanged(((Boolean) holder.playWhenReady.getValue()).booleanValue(), this.index);
      }

   }
}

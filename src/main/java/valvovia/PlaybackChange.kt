/*
 * A PlaybackEvent that carries a single PlaybackPosition; two events are equal, and hash alike,
 * exactly when their positions are equal.
 */
package valvovia

import ru.welsavia.channelone.tv1player.util.PlaybackPosition


internal class PlaybackChange : PlaybackEvent {
  val value: PlaybackPosition

  constructor(value: PlaybackPosition) {
    this.value = value
  }

  override fun equals(other: Any?): Boolean {
    return this === other || other is PlaybackChange && (value == other.value)
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "PlaybackChange(value=" + value + ")"
  }
}

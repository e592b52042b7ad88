/*
 * Bundles what a playback screen shows into one immutable value: player, playback, subtitle,
 * gesture, control, cast and debug states, plus mode and buffering flags.
 */
package valvovia

import com.belroro.compose.player.HeaderState
import com.belroro.compose.player.GesturesControlState
import com.belroro.compose.player.ActionButtonState
import androidx.media3.common.Player as MediaPlayer2
import com.belroro.compose.player.PlayerState as PlayerStateData
import com.belroro.compose.player.SubtitleStyle as SelectionState
import com.belroro.compose.player.PlayerDebugInfo as DebugInfo
import com.belroro.compose.player.GeoError as FlagToggler


/**
 * player is the only nullable field, so a state can exist before any media3 Player does; as a data
 * class, equality compares every field, so copy with any changed field gives an unequal state.
 */
data class ScreenState(
    val player: MediaPlayer2?,
    val playerState: PlayerStateData,
    val subtitleStyle: SelectionState,
    val gesturesControlState: GesturesControlState,
    val controlsState: PlayerControlsState,
    val actionButtonState: ActionButtonState,
    val headerState: HeaderState,
    val castState: CastState,
    val subControlState: SubControlState,
    val debugInfo: DebugInfo,
    val geoError: FlagToggler,
    val isInPipMode: Boolean,
    val isLocalPlayback: Boolean,
    val isBuffering: Boolean,
    val speedControl: ControlsState
)

// Stand-in for androidx.media3:media3-ui-compose (not served by the registry): PlayerSurface.
// Shows the player's video on a SurfaceView and detaches it when the player changes or leaves.
package androidx.media3.ui.compose

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

@Composable
fun PlayerSurface(player: Player, modifier: Modifier = Modifier) {
    var surfaceView: SurfaceView? = null
    AndroidView(
        factory = { context -> SurfaceView(context).also { surfaceView = it } },
        modifier = modifier,
        update = { view -> player.setVideoSurfaceView(view) },
    )
    DisposableEffect(player) {
        onDispose { surfaceView?.let(player::clearVideoSurfaceView) }
    }
}

/*
 * Supplies a do-nothing actions callback so that previews can render PlayerScreen.
 */
package com.belroro.compose.player.composables

import com.belroro.compose.player.PlayerActions

internal object PlayerScreenPreviewAction : (PlayerActions) -> Unit {
    override fun invoke(action: PlayerActions) {
    }
}

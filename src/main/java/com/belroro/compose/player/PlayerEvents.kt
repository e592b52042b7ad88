/*
 * The set of player events: finish with an Intent, replace the picture-in-picture actions, or
 * enter picture-in-picture mode.
 */
package com.belroro.compose.player

import android.app.RemoteAction
import android.content.Intent

sealed interface PlayerEvents {
    data class OnFinishPlayer(val intent: Intent) : PlayerEvents
    data class OnUpdatePipActions(val actions: List<RemoteAction>) : PlayerEvents
    data object OnEnterPipMode : PlayerEvents
}

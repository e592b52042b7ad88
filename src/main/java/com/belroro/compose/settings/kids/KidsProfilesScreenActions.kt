/*
 * Actions the kids profiles screen can emit; only a debug click is defined.
 */
package com.belroro.compose.settings.kids

sealed interface KidsProfilesScreenActions {
    data object OnDebugClick : KidsProfilesScreenActions
}

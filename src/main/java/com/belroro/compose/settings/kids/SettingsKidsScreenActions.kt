/*
 * Actions SettingsKidsViewModel.accept handles; OnDebugClick is the only one.
 */
package com.belroro.compose.settings.kids

sealed interface SettingsKidsScreenActions {
    data object OnDebugClick : SettingsKidsScreenActions
}

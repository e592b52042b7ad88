/*
 * Lists the two button taps that the bind-TV success screen sends to its view model.
 */
package com.belroro.compose.settings.bindtv.success

sealed interface SettingsBindTvScreenSuccessAction {
    data object OnGeneralClick : SettingsBindTvScreenSuccessAction
    data object OnDevicesClick : SettingsBindTvScreenSuccessAction
}

/*
 * Exposes the singleton component's PlayerSettingsViewModel.Factory through a Hilt entry point, so
 * code that Hilt does not inject can fetch it.
 */
package com.belroro.di

import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.settings.PlayerSettingsViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@UnstableApi
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PlayerSettingsFactoryEntryPoint {
    fun playerSettingsViewModelFactory(): PlayerSettingsViewModel.Factory
}

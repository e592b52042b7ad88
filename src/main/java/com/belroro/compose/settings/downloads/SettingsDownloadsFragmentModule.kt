/*
 * Declares a Dagger module with no bindings, marked as using unstable media3 API.
 */
package com.belroro.compose.settings.downloads

import androidx.media3.common.util.UnstableApi
import dagger.Module

@UnstableApi
@Module
internal abstract class SettingsDownloadsFragmentModule {}

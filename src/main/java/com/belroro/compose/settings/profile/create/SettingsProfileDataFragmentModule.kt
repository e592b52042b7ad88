package com.belroro.compose.settings.profile.create

import dagger.Module

/**
 * Declares no bindings, so this fragment's injections resolve from elsewhere in the graph.
 */
@Module
internal abstract class SettingsProfileDataFragmentModule {}

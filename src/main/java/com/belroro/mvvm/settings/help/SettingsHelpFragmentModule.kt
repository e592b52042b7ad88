package com.belroro.mvvm.settings.help

import dagger.Module

/**
 * Dagger module for the settings help fragment.
 */
@Module
abstract class SettingsHelpFragmentModule {


}

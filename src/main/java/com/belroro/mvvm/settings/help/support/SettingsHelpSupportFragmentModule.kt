/*
 * Declares an empty Dagger module for the support fragment that contributes no bindings.
 */
package com.belroro.mvvm.settings.help.support

import dagger.Module

@Module
abstract class SettingsHelpSupportFragmentModule

/*
 * Dagger module for the download settings fragment, contributing no bindings.
 */
package com.belroro.mvvm.settings.downloads

import dagger.Module

@Module
abstract class SettingsDownloadsFragmentModule {
}

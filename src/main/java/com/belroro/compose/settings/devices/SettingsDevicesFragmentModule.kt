/*
 * Declares a Dagger module with no bindings and an empty companion object.
 */
package com.belroro.compose.settings.devices

import dagger.Module

@Module
internal abstract class SettingsDevicesFragmentModule {
    companion object
}

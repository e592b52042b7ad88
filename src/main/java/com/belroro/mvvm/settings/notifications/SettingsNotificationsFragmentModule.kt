/*
 * Empty Dagger module; it contributes no bindings for the notifications fragment.
 */
package com.belroro.mvvm.settings.notifications

import dagger.Module

@Module
abstract class SettingsNotificationsFragmentModule {
}

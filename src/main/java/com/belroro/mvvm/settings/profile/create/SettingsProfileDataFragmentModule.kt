/*
 * Dagger module for the profile form screen, declaring no bindings.
 */
package com.belroro.mvvm.settings.profile.create

import dagger.Module

@Module
abstract class SettingsProfileDataFragmentModule {

}

/*
 * Declares an empty Dagger module for the parent control screen.
 */
package com.belroro.mvvm.settings.account.parentcontrol

import dagger.Module

@Module
internal abstract class SettingsParentControlFragmentModule

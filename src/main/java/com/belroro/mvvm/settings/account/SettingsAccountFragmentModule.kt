/*
 * Dagger module for the account settings fragment; it declares no bindings.
 */
package com.belroro.mvvm.settings.account

import dagger.Module

@Module
abstract class SettingsAccountFragmentModule {
}

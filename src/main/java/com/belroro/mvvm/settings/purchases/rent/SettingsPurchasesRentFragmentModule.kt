/*
 * Declares a Dagger module that has no bindings.
 */
package com.belroro.mvvm.settings.purchases.rent

import dagger.Module

@Module
abstract class SettingsPurchasesRentFragmentModule {
}

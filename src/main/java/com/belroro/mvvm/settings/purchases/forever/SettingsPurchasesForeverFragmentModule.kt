package com.belroro.mvvm.settings.purchases.forever

import dagger.Module

/**
 * Empty Dagger module that declares no bindings for this fragment.
 */
@Module
abstract class SettingsPurchasesForeverFragmentModule {
}

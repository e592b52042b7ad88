/*
 * Empty Dagger module: it contributes no bindings, and its companion object is empty.
 */
package com.belroro.mvvm.settings.purchases

import dagger.Module

@Module
abstract class SettingsPurchasesFragmentModule {

    companion object

}

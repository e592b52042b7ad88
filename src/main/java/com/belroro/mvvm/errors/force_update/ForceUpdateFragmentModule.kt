/*
 * Dagger module that declares no bindings of its own.
 */
package com.belroro.mvvm.errors.force_update

import dagger.Module

@Module
abstract class ForceUpdateFragmentModule {
}

/*
 * Dagger module that declares no bindings of its own.
 */
package com.belroro.mvvm.errors.gms_available

import dagger.Module

@Module
abstract class GmsAvailableFragmentModule {
}

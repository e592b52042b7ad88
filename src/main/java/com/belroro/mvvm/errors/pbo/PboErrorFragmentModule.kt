/*
 * Dagger module that declares no bindings of its own.
 */
package com.belroro.mvvm.errors.pbo

import dagger.Module

@Module
abstract class PboErrorFragmentModule {
}

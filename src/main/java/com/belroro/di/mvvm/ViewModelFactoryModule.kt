/*
 * Declares a Dagger module that defines no bindings of its own.
 */
package com.belroro.di.mvvm

import dagger.Module

@Module
abstract class ViewModelFactoryModule {
}

/*
 * Dagger module for this screen that declares no bindings or providers.
 */
package com.belroro.mvvm.purchase

import dagger.Module

@Module
abstract class SuitableProductFragmentModule

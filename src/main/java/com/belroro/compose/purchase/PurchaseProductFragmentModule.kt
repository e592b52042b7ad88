/*
 * Declares an empty Dagger module with no bindings or providers.
 */
package com.belroro.compose.purchase

import dagger.Module

@Module
abstract class PurchaseProductFragmentModule

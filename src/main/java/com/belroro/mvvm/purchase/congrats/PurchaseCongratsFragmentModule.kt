/*
 * Declares a Dagger module that has no bindings or members.
 */
package com.belroro.mvvm.purchase.congrats

import dagger.Module

@Module()
abstract class PurchaseCongratsFragmentModule {

}

/*
 * Declares an empty Dagger module that provides no bindings.
 */
package com.belroro.mvvm.payment.payture

import dagger.Module

@Module
abstract class PaytureFormFragmentModule {
}

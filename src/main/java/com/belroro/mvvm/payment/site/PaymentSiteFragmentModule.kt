/*
 * Declares an empty abstract Dagger module with no bindings.
 */
package com.belroro.mvvm.payment.site

import dagger.Module

@Module
abstract class PaymentSiteFragmentModule

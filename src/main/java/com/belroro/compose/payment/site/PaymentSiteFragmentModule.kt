/*
 * Declares an empty Dagger module that currently contributes no bindings.
 */
package com.belroro.compose.payment.site

import dagger.Module

@Module
abstract class PaymentSiteFragmentModule {
}

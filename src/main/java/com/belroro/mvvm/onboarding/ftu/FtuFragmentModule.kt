/*
 * Declares an abstract Dagger module with no bindings and an empty companion object.
 */
package com.belroro.mvvm.onboarding.ftu

import dagger.Module

@Module
abstract class FtuFragmentModule {

    companion object
}

/*
 * An empty Dagger module whose companion object declares no provider methods.
 */
package com.belroro.mvvm.onboarding

import dagger.Module

@Module
abstract class OnBoardingFragmentModule() {
    companion object {


    }
}

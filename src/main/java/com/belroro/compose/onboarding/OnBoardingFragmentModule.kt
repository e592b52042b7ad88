/*
 * Declares an empty Dagger module with no members or bindings.
 */
package com.belroro.compose.onboarding

import dagger.Module

@Module
abstract class OnBoardingFragmentModule

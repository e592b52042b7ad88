/*
 * An empty abstract Dagger module that contributes no bindings.
 */
package com.belroro.compose.splash

import dagger.Module

@Module
abstract class SplashFragmentModule

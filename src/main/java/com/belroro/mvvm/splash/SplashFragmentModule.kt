/*
 * Empty Dagger module for the splash fragment, declaring no bindings.
 */
package com.belroro.mvvm.splash

import dagger.Module

@Module
abstract class SplashFragmentModule

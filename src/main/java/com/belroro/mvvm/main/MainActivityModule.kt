/*
 * Empty Dagger module that declares no bindings.
 */
package com.belroro.mvvm.main

import dagger.Module

@Module
abstract class MainActivityModule

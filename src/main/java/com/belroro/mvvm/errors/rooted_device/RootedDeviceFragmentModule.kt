/*
 * An empty Dagger module that contributes no bindings for this screen.
 */
package com.belroro.mvvm.errors.rooted_device

import dagger.Module

@Module
abstract class RootedDeviceFragmentModule

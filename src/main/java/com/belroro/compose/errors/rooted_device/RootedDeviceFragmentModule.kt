/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.errors.rooted_device

import dagger.Module

@Module
abstract class RootedDeviceFragmentModule

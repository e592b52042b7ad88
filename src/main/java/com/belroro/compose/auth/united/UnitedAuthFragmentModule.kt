/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.auth.united

import dagger.Module

@Module
abstract class UnitedAuthFragmentModule

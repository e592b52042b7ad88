/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.errors.force_update

import dagger.Module

@Module
abstract class ForceUpdateFragmentModule

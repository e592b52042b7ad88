/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.debug

import dagger.Module

@Module
abstract class DebugFragmentModule

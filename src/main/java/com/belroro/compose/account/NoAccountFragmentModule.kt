/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.account

import dagger.Module

@Module
abstract class NoAccountFragmentModule

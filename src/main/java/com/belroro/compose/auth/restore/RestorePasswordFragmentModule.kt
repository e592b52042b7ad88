/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.auth.restore

import dagger.Module

@Module
abstract class RestorePasswordFragmentModule

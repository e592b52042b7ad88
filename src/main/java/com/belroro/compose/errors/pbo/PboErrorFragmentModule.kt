/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.errors.pbo

import dagger.Module

@Module
abstract class PboErrorFragmentModule

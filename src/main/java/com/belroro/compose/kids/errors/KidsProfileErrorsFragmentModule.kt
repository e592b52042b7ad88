/*
 * Declares an empty Dagger module with no bindings or providers.
 */
package com.belroro.compose.kids.errors

import dagger.Module

@Module
abstract class KidsProfileErrorsFragmentModule

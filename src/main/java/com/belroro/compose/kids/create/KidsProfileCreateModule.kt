/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.kids.create

import dagger.Module

@Module
abstract class KidsProfileCreateModule {
}

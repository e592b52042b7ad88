/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.search

import dagger.Module

@Module
abstract class SearchFragmentModule {
}

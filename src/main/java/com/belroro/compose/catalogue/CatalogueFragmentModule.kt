/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.belroro.compose.catalogue

import dagger.Module

@Module
abstract class CatalogueFragmentModule

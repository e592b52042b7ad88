/*
 * Declares an empty Dagger module for the catalogue trailers fragment, with no bindings.
 */
package com.belroro.mvvm.catalogue.trailers

import dagger.Module

@Module
abstract class CatalogueTrailersFragmentModule

package com.belroro.mvvm.catalogue.video

import dagger.Module

/**
 * The module that CatalogueVideoFragmentModule names for the fragment's injector. Its callers
 * name only the class, so it adds no bindings of its own.
 */
@Module
abstract class CatalogueVideoFragmentBidings

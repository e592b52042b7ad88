/*
 * Empty Dagger module; it declares no bindings or providers of its own.
 */
package com.belroro.dialogs.geo_error

import dagger.Module

@Module
abstract class GeoErrorDialogFragmentModule {
}

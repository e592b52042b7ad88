/*
 * Dagger module for the collection fragment, with no bindings and an empty companion object.
 */
package com.belroro.mvvm.video.collection

import dagger.Module

@Module
abstract class CollectionFragmentModule {

    companion object
}

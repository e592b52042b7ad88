/*
 * Dagger module for the player activity; its body and empty companion declare no bindings.
 */
package com.belroro.mvvm.player

import dagger.Module

@Module
abstract class PlayerActivityModule {

    companion object {}
}

/*
 * Dagger module for the player activity that declares no bindings.
 */
package com.belroro.mvvm.player.valvoro

import dagger.Module

@Module
abstract class PlayerValvoroActivityModule

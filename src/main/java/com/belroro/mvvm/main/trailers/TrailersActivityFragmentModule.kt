/*
 * Empty Dagger module that declares no bindings or members.
 */
package com.belroro.mvvm.main.trailers

import dagger.Module

@Module
abstract class TrailersActivityFragmentModule

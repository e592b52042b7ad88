/*
 * Pulls the bindings of AssistedInject_AppAssistedInjectModule into one module marked for assisted
 * injection.
 */
package com.belroro.di.worker

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

@Module(includes = [AssistedInject_AppAssistedInjectModule::class])
@AssistedModule
abstract class AppAssistedInjectModule

package com.belroro.di.worker

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

@Module
@AssistedModule
abstract class AppAssistedInjectModule

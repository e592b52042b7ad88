/*
 * Declares a Dagger module interface that defines no bindings of its own.
 */
package com.belroro.di.worker

import dagger.Module

@Module
interface WorkerBindingModule {
}

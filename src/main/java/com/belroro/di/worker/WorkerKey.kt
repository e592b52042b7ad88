package com.belroro.di.worker

import dagger.MapKey

/**
 * Map key for binding functions, kept at runtime like ViewModelKey.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey

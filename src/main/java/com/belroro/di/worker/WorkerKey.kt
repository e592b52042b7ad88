/*
 * Dagger map key for methods; its ListenableWorker class keys entries of maps such as
 * AppWorkerFactory's.
 */
package com.belroro.di.worker

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)

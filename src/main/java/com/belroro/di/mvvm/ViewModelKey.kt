package com.belroro.di.mvvm

import dagger.MapKey
import kotlin.annotation.MustBeDocumented

/**
 * Kept at runtime and allowed only on functions, such as binding methods.
 */
@MustBeDocumented
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey

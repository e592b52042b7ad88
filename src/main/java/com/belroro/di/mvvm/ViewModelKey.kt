/*
 * Dagger map key for methods; the ViewModel class given as value becomes the key of a multibound
 * map entry.
 */
package com.belroro.di.mvvm

import dagger.MapKey
import androidx.lifecycle.ViewModel
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MustBeDocumented
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

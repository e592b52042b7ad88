/*
 * Defines a Dagger scope annotation that is kept at runtime.
 */
package com.belroro.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope

/*
 * Declares a Dagger scope annotation kept at runtime, marking bindings shared within one
 * component.
 */
package com.belroro.di

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

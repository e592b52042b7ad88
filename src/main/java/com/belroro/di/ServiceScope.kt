/*
 * A custom Dagger scope. Bindings that carry it get one instance for each component that declares
 * it.
 */
package com.belroro.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope

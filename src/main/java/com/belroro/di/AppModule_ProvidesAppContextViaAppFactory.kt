/*
 * Supplies the application Context through a Dagger factory: each get reads the application from
 * the instance factory, casts it to DaggerApplication and returns its applicationContext, throwing
 * if that is null.
 */
package com.belroro.di

import android.content.Context
import dagger.android.DaggerApplication
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata(value = "javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvidesAppContextViaAppFactory(
    module: AppModule, applicationFactory: InstanceFactory<out Any?> ) : Factory<Any> {
    val applicationFactory: InstanceFactory<out Any?>

    override fun get(): Any {
        // A supplied instance that is not a DaggerApplication makes this cast throw
        // ClassCastException.
        val applicationContext: Context = (applicationFactory.get() as DaggerApplication).applicationContext
        return Preconditions.checkNotNullFromProvides(applicationContext)
    }

    init {
        this.applicationFactory = applicationFactory
    }
}

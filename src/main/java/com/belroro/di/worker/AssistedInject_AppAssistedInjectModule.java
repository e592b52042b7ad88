/*
 * Empty abstract Dagger module that declares no bindings and includes no other modules.
 */
package com.belroro.di.worker;

@dagger.Module
public abstract class AssistedInject_AppAssistedInjectModule {}

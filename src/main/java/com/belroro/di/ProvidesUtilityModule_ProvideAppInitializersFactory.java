/*
 * Supplies a java.util.Set of valvovia.AppInitializer from
 * ProvidesUtilityModule.provideAppInitializers, which takes no inputs, so the factory holds only
 * the module.
 */
package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and get calls the module on every request, so whether callers share one
 * set depends on the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideAppInitializersFactory implements Factory<java.util.Set<valvovia.AppInitializer>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideAppInitializersFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public java.util.Set<valvovia.AppInitializer> get() {
    return provideAppInitializers(module);
  }

  public static ProvidesUtilityModule_ProvideAppInitializersFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideAppInitializersFactory(module);
  }

  /**
   * A null set from the module throws NullPointerException here.
   */
  public static java.util.Set<valvovia.AppInitializer> provideAppInitializers(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInitializers());
  }
}

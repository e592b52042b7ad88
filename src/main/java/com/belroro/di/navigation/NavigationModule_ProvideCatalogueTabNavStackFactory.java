package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class NavigationModule_ProvideCatalogueTabNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final NavigationModule module;

  private NavigationModule_ProvideCatalogueTabNavStackFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    return provideCatalogueTabNavStack(module);
  }

  public static NavigationModule_ProvideCatalogueTabNavStackFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCatalogueTabNavStackFactory(module);
  }

  public static com.github.terrakok.modo.stack.StackScreen provideCatalogueTabNavStack(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogueTabNavStack());
  }
}

/*
 * Provides the player's StackScreen from PlayerNavigationModule, a separate module from
 * NavigationModule; each get() calls the module again and rejects null.
 */
package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton and Named are metadata for the binding; this class enforces neither.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class PlayerNavigationModule_ProvidePlayerNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  // The player module, set once in create(); it is the factory's only state.
  private final PlayerNavigationModule module;

  private PlayerNavigationModule_ProvidePlayerNavStackFactory(PlayerNavigationModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    return providePlayerNavStack(module);
  }

  public static PlayerNavigationModule_ProvidePlayerNavStackFactory create(PlayerNavigationModule module) {
    return new PlayerNavigationModule_ProvidePlayerNavStackFactory(module);
  }

  public static com.github.terrakok.modo.stack.StackScreen providePlayerNavStack(PlayerNavigationModule instance) {
    // NullPointerException is raised here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerNavStack());
  }
}

/*
 * Hands out the general tab's StackScreen by calling NavigationModule's provider method on every
 * get(), so this class keeps no screen of its own; the module is fixed once through create().
 */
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
public final class NavigationModule_ProvideGeneralTabNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final NavigationModule module;

  private NavigationModule_ProvideGeneralTabNavStackFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    // Goes through the static method, so direct callers and get() share the same null check.
    return provideGeneralTabNavStack(module);
  }

  public static NavigationModule_ProvideGeneralTabNavStackFactory create(NavigationModule module) {
    return new NavigationModule_ProvideGeneralTabNavStackFactory(module);
  }

  public static com.github.terrakok.modo.stack.StackScreen provideGeneralTabNavStack(NavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null stack never reaches the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralTabNavStack());
  }
}

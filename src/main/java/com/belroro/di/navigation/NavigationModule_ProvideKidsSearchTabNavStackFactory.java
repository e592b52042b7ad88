/*
 * Produces the kids search tab's StackScreen by forwarding each get() to NavigationModule, holding
 * only the module given to create().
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
public final class NavigationModule_ProvideKidsSearchTabNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final NavigationModule module;

  // Private, so create() is the single entry point, the same way the other factories here are
  // built.
  private NavigationModule_ProvideKidsSearchTabNavStackFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    return provideKidsSearchTabNavStack(module);
  }

  public static NavigationModule_ProvideKidsSearchTabNavStackFactory create(NavigationModule module) {
    return new NavigationModule_ProvideKidsSearchTabNavStackFactory(module);
  }

  public static com.github.terrakok.modo.stack.StackScreen provideKidsSearchTabNavStack(NavigationModule instance) {
    // Throws NullPointerException if provideKidsSearchTabNavStack returns null; otherwise the
    // value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideKidsSearchTabNavStack());
  }
}

/*
 * Exposes a StackScreen derived from the RootNavStack: each get() resolves the root stack through
 * its provider and asks NavigationModule to build the screen from it, so this binding sits one
 * step downstream of the RootNavStack binding. A null result is rejected.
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
public final class NavigationModule_ProvideRootStackScreenFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final NavigationModule module;

  private final Provider<com.belroro.navigation.stack.RootNavStack> rootNavStackProvider;

  private NavigationModule_ProvideRootStackScreenFactory(NavigationModule module, Provider<com.belroro.navigation.stack.RootNavStack> rootNavStackProvider) {
    this.module = module;
    this.rootNavStackProvider = rootNavStackProvider;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    // The root stack is requested on every call; reuse of one RootNavStack across calls depends on
    // its provider.
    return provideRootStackScreen(module, rootNavStackProvider.get());
  }

  public static NavigationModule_ProvideRootStackScreenFactory create(NavigationModule module, Provider<com.belroro.navigation.stack.RootNavStack> rootNavStackProvider) {
    return new NavigationModule_ProvideRootStackScreenFactory(module, rootNavStackProvider);
  }

  public static com.github.terrakok.modo.stack.StackScreen provideRootStackScreen(NavigationModule instance, com.belroro.navigation.stack.RootNavStack rootNavStack) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRootStackScreen(rootNavStack));
  }
}

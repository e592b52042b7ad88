/*
 * Creates the RootNavStack from a single multi-tab NavModel: get() resolves the default profile
 * model from its provider and passes it to NavigationModule, which builds the root stack. The
 * result is the app's own RootNavStack type rather than a library StackScreen. A null from the
 * module is turned into a NullPointerException.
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
public final class NavigationModule_ProvideRootNavStackFactory implements Factory<com.belroro.navigation.stack.RootNavStack> {
  private final NavigationModule module;

  // The root stack depends only on this model; the provider is invoked on every get(), so no model
  // is kept here.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultProfileMultiTabNavStackProvider;

  private NavigationModule_ProvideRootNavStackFactory(NavigationModule module, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultProfileMultiTabNavStackProvider) {
    this.module = module;
    this.defaultProfileMultiTabNavStackProvider = defaultProfileMultiTabNavStackProvider;
  }

  @Override
  public com.belroro.navigation.stack.RootNavStack get() {
    return provideRootNavStack(module, defaultProfileMultiTabNavStackProvider.get());
  }

  public static NavigationModule_ProvideRootNavStackFactory create(NavigationModule module, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultProfileMultiTabNavStackProvider) {
    return new NavigationModule_ProvideRootNavStackFactory(module, defaultProfileMultiTabNavStackProvider);
  }

  public static com.belroro.navigation.stack.RootNavStack provideRootNavStack(NavigationModule instance, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> defaultProfileMultiTabNavStack) {
    // This static form builds the root stack from an already resolved model, without any provider.
    return Preconditions.checkNotNullFromProvides(instance.provideRootNavStack(defaultProfileMultiTabNavStack));
  }
}

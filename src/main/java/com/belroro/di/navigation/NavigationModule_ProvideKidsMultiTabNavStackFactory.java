/*
 * Builds the kids multi-tab navigation model from four tab stacks. On each get() it pulls the
 * home, search, watching and settings StackScreens from their providers, then passes them to
 * NavigationModule, which assembles the NavModel over MultiScreenState and MultiScreenAction.
 * Providers are stored rather than their values, so every dependency is resolved anew per call. A
 * null result from the module is turned into a NullPointerException.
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
public final class NavigationModule_ProvideKidsMultiTabNavStackFactory implements Factory<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> {
  private final NavigationModule module;

  // All four provider fields share the StackScreen type, so the compiler cannot catch a swap; only
  // their position in create() ties each one to its tab.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsHomeTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsSearchTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsWatchingTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider;

  private NavigationModule_ProvideKidsMultiTabNavStackFactory(NavigationModule module, Provider<com.github.terrakok.modo.stack.StackScreen> kidsHomeTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSearchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsWatchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider) {
    this.module = module;
    this.kidsHomeTabNavStackProvider = kidsHomeTabNavStackProvider;
    this.kidsSearchTabNavStackProvider = kidsSearchTabNavStackProvider;
    this.kidsWatchingTabNavStackProvider = kidsWatchingTabNavStackProvider;
    this.kidsSettingsTabNavStackProvider = kidsSettingsTabNavStackProvider;
  }

  @Override
  public com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order home,
    // search, watching, settings; if one throws, the later ones are not called.
    return provideKidsMultiTabNavStack(module, kidsHomeTabNavStackProvider.get(), kidsSearchTabNavStackProvider.get(), kidsWatchingTabNavStackProvider.get(), kidsSettingsTabNavStackProvider.get());
  }

  // Argument order must match the constructor and the module method: the search provider goes
  // second and the watching provider third. Exchanging them would still compile but would put the
  // wrong stack in the wrong tab.
  public static NavigationModule_ProvideKidsMultiTabNavStackFactory create(NavigationModule module, Provider<com.github.terrakok.modo.stack.StackScreen> kidsHomeTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSearchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsWatchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider) {
    return new NavigationModule_ProvideKidsMultiTabNavStackFactory(module, kidsHomeTabNavStackProvider, kidsSearchTabNavStackProvider, kidsWatchingTabNavStackProvider, kidsSettingsTabNavStackProvider);
  }

  public static com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> provideKidsMultiTabNavStack(NavigationModule instance, com.github.terrakok.modo.stack.StackScreen kidsHomeTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsSearchTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsWatchingTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsSettingsTabNavStack) {
    return Preconditions.checkNotNullFromProvides(instance.provideKidsMultiTabNavStack(kidsHomeTabNavStack, kidsSearchTabNavStack, kidsWatchingTabNavStack, kidsSettingsTabNavStack));
  }
}

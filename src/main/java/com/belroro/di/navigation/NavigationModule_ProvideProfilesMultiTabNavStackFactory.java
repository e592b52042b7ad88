/*
 * Combines two multi-tab navigation models, a default one and a kids one, into a single NavModel
 * of the same MultiScreenState and MultiScreenAction type. On get() both providers are resolved,
 * default first, and passed to NavigationModule, whose result is null-checked. This factory sits
 * one level above the tab factories: its inputs are whole models of the same type the multi-tab
 * factories in this package produce, not single stacks.
 */
package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * As with the other factories here, the Singleton scope and Named qualifier are recorded for the
 * binding rather than acted on by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class NavigationModule_ProvideProfilesMultiTabNavStackFactory implements Factory<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> {
  private final NavigationModule module;

  // Both providers yield the same NavModel type, so only argument position separates the default
  // model from the kids one.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider;

  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider;

  private NavigationModule_ProvideProfilesMultiTabNavStackFactory(NavigationModule module, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider) {
    this.module = module;
    this.defaultMultiTabNavigationProvider = defaultMultiTabNavigationProvider;
    this.kidsMultiTabNavigationProvider = kidsMultiTabNavigationProvider;
  }

  @Override
  public com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> get() {
    // Default is fetched before kids, and each get() fetches both again, so any sharing between
    // calls comes from how those providers behave.
    return provideProfilesMultiTabNavStack(module, defaultMultiTabNavigationProvider.get(), kidsMultiTabNavigationProvider.get());
  }

  // The second argument must be the default model provider and the third the kids provider;
  // reversing them compiles but inverts the roles.
  public static NavigationModule_ProvideProfilesMultiTabNavStackFactory create(NavigationModule module, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider) {
    return new NavigationModule_ProvideProfilesMultiTabNavStackFactory(module, defaultMultiTabNavigationProvider, kidsMultiTabNavigationProvider);
  }

  public static com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> provideProfilesMultiTabNavStack(NavigationModule instance, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> defaultMultiTabNavigation, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> kidsMultiTabNavigation) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilesMultiTabNavStack(defaultMultiTabNavigation, kidsMultiTabNavigation));
  }
}

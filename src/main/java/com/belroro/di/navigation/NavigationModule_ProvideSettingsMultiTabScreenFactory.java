/*
 * Wraps the settings multi-tab NavModel into a SettingsMultiTabScreen. Each get() resolves the
 * model through its provider and hands it to NavigationModule, which builds the screen, and the
 * result is null-checked. Unlike the tab stack factories, the output is a screen type of the app
 * rather than a library navigation type.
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
public final class NavigationModule_ProvideSettingsMultiTabScreenFactory implements Factory<com.belroro.navigation.tab.settings.SettingsMultiTabScreen> {
  private final NavigationModule module;

  // Held as a provider, so the model is looked up once per get() rather than once per factory.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> settingsMultiTabNavigationProvider;

  private NavigationModule_ProvideSettingsMultiTabScreenFactory(NavigationModule module, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> settingsMultiTabNavigationProvider) {
    this.module = module;
    this.settingsMultiTabNavigationProvider = settingsMultiTabNavigationProvider;
  }

  @Override
  public com.belroro.navigation.tab.settings.SettingsMultiTabScreen get() {
    // If resolving the model throws, the module is never called and the exception propagates from
    // get().
    return provideSettingsMultiTabScreen(module, settingsMultiTabNavigationProvider.get());
  }

  public static NavigationModule_ProvideSettingsMultiTabScreenFactory create(NavigationModule module, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> settingsMultiTabNavigationProvider) {
    return new NavigationModule_ProvideSettingsMultiTabScreenFactory(module, settingsMultiTabNavigationProvider);
  }

  public static com.belroro.navigation.tab.settings.SettingsMultiTabScreen provideSettingsMultiTabScreen(NavigationModule instance, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> settingsMultiTabNavigation) {
    // Throws NullPointerException when the module returns a null screen.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsMultiTabScreen(settingsMultiTabNavigation));
  }
}

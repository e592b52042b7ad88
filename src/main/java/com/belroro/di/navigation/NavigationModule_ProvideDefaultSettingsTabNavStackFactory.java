package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class NavigationModule_ProvideDefaultSettingsTabNavStackFactory implements Factory<com.github.terrakok.modo.stack.StackScreen> {
  private final NavigationModule module;

  private final Provider<android.content.Context> appContextProvider;

  private final Provider<com.belroro.navigation.tab.settings.SettingsMultiTabScreen> settingsMultiTabScreenProvider;

  private NavigationModule_ProvideDefaultSettingsTabNavStackFactory(NavigationModule module, Provider<android.content.Context> appContextProvider, Provider<com.belroro.navigation.tab.settings.SettingsMultiTabScreen> settingsMultiTabScreenProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.settingsMultiTabScreenProvider = settingsMultiTabScreenProvider;
  }

  @Override
  public com.github.terrakok.modo.stack.StackScreen get() {
    return provideDefaultSettingsTabNavStack(module, appContextProvider.get(), settingsMultiTabScreenProvider.get());
  }

  public static NavigationModule_ProvideDefaultSettingsTabNavStackFactory create(NavigationModule module, Provider<android.content.Context> appContextProvider, Provider<com.belroro.navigation.tab.settings.SettingsMultiTabScreen> settingsMultiTabScreenProvider) {
    return new NavigationModule_ProvideDefaultSettingsTabNavStackFactory(module, appContextProvider, settingsMultiTabScreenProvider);
  }

  public static com.github.terrakok.modo.stack.StackScreen provideDefaultSettingsTabNavStack(NavigationModule instance, android.content.Context appContext, com.belroro.navigation.tab.settings.SettingsMultiTabScreen settingsMultiTabScreen) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSettingsTabNavStack(appContext, settingsMultiTabScreen));
  }
}

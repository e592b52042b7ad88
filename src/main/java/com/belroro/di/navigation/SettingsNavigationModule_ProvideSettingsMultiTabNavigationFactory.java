/*
 * Builds the settings screen's multi-tab NavModel over MultiScreenState and MultiScreenAction from
 * seven tab StackScreens. The factory stores the module and one Provider per tab. Each get() pulls
 * a stack from every provider and hands all seven, in a fixed order, to
 * provideSettingsMultiTabNavigation on the module. The static provide method makes that call and
 * rejects a null model.
 */
package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier here are metadata only: get() keeps no result, so the Singleton scope
 * takes effect only in whatever wraps this factory. The seven stack bindings share one type, so a
 * Named qualifier is what keeps them apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SettingsNavigationModule_ProvideSettingsMultiTabNavigationFactory implements Factory<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> {
  private final SettingsNavigationModule module;

  // Stacks are held as Providers rather than values, so none is obtained when the factory is
  // created; each is fetched only inside get(). Whether repeated calls see the same stack depends
  // on how each provider is scoped.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsProfilesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsPurchasesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsDownloadsTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsDevicesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsAccountTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsHelpTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsBindTvNavStackProvider;

  private SettingsNavigationModule_ProvideSettingsMultiTabNavigationFactory(SettingsNavigationModule module, Provider<com.github.terrakok.modo.stack.StackScreen> settingsProfilesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsPurchasesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsDownloadsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsDevicesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsAccountTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsHelpTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsBindTvNavStackProvider) {
    this.module = module;
    this.settingsProfilesTabNavStackProvider = settingsProfilesTabNavStackProvider;
    this.settingsPurchasesTabNavStackProvider = settingsPurchasesTabNavStackProvider;
    this.settingsDownloadsTabNavStackProvider = settingsDownloadsTabNavStackProvider;
    this.settingsDevicesTabNavStackProvider = settingsDevicesTabNavStackProvider;
    this.settingsAccountTabNavStackProvider = settingsAccountTabNavStackProvider;
    this.settingsHelpTabNavStackProvider = settingsHelpTabNavStackProvider;
    this.settingsBindTvNavStackProvider = settingsBindTvNavStackProvider;
  }

  @Override
  public com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> get() {
    // Java evaluates arguments left to right, so the providers are queried in the order profiles,
    // purchases, downloads, devices, account, help, bind-TV. All seven are fetched before the
    // module method runs, so a provider that throws stops the model from being built.
    return provideSettingsMultiTabNavigation(module, settingsProfilesTabNavStackProvider.get(), settingsPurchasesTabNavStackProvider.get(), settingsDownloadsTabNavStackProvider.get(), settingsDevicesTabNavStackProvider.get(), settingsAccountTabNavStackProvider.get(), settingsHelpTabNavStackProvider.get(), settingsBindTvNavStackProvider.get());
  }

  // All seven parameters share the type Provider<StackScreen>, so passing them in another order
  // still compiles but hands the stacks to the module in the wrong slots. The order must match
  // both the constructor and the module method.
  public static SettingsNavigationModule_ProvideSettingsMultiTabNavigationFactory create(SettingsNavigationModule module, Provider<com.github.terrakok.modo.stack.StackScreen> settingsProfilesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsPurchasesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsDownloadsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsDevicesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsAccountTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsHelpTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsBindTvNavStackProvider) {
    return new SettingsNavigationModule_ProvideSettingsMultiTabNavigationFactory(module, settingsProfilesTabNavStackProvider, settingsPurchasesTabNavStackProvider, settingsDownloadsTabNavStackProvider, settingsDevicesTabNavStackProvider, settingsAccountTabNavStackProvider, settingsHelpTabNavStackProvider, settingsBindTvNavStackProvider);
  }

  // Usable without a factory instance. checkNotNullFromProvides throws if the module returns a
  // null NavModel, so neither this method nor get() ever yields null.
  public static com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> provideSettingsMultiTabNavigation(SettingsNavigationModule instance, com.github.terrakok.modo.stack.StackScreen settingsProfilesTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsPurchasesTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsDownloadsTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsDevicesTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsAccountTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsHelpTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsBindTvNavStack) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsMultiTabNavigation(settingsProfilesTabNavStack, settingsPurchasesTabNavStack, settingsDownloadsTabNavStack, settingsDevicesTabNavStack, settingsAccountTabNavStack, settingsHelpTabNavStack, settingsBindTvNavStack));
  }
}

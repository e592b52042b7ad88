/*
 * Supplies SettingsBaseRouterTablet instances for Dagger from one multi-tab NavModel and seven
 * StackScreens: profiles, purchases, downloads, devices, account, help and TV binding. create()
 * stores the eight providers. get() resolves them left to right and forwards them to
 * newInstance(), which calls the constructor. Unlike the phone variant, it takes no AccountManager
 * and no kids stack.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Named is listed because the seven StackScreen parameters share one type and are told apart only
 * by qualifier.
 */
@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SettingsBaseRouterTablet_Factory implements Factory<SettingsBaseRouterTablet> {
  // The multi-tab model comes first, and as the only NavModel here it cannot be confused with the
  // stacks.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> multiTabNavModelProvider;

  // Six tab stacks follow in a fixed order: profiles, purchases, downloads, devices, account,
  // help. With identical types, passing them out of order compiles and wires the wrong tab.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> profilesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> purchasesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> downloadsTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> devicesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> accountTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> helpTabNavStackProvider;

  // Seventh and last StackScreen, resolved just before newInstance() runs.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> bindTvNavStackProvider;

  // Private, so only create() constructs the factory, and no provider is resolved until get().
  private SettingsBaseRouterTablet_Factory(Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> multiTabNavModelProvider, Provider<com.github.terrakok.modo.stack.StackScreen> profilesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> purchasesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> downloadsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> devicesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> accountTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> helpTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> bindTvNavStackProvider) {
    this.multiTabNavModelProvider = multiTabNavModelProvider;
    this.profilesTabNavStackProvider = profilesTabNavStackProvider;
    this.purchasesTabNavStackProvider = purchasesTabNavStackProvider;
    this.downloadsTabNavStackProvider = downloadsTabNavStackProvider;
    this.devicesTabNavStackProvider = devicesTabNavStackProvider;
    this.accountTabNavStackProvider = accountTabNavStackProvider;
    this.helpTabNavStackProvider = helpTabNavStackProvider;
    this.bindTvNavStackProvider = bindTvNavStackProvider;
  }

  @Override
  public SettingsBaseRouterTablet get() {
    // Eight provider calls happen in field order. A failure in the fourth (downloads) stops the
    // call before the devices, account, help and TV stacks are requested.
    return newInstance(multiTabNavModelProvider.get(), profilesTabNavStackProvider.get(), purchasesTabNavStackProvider.get(), downloadsTabNavStackProvider.get(), devicesTabNavStackProvider.get(), accountTabNavStackProvider.get(), helpTabNavStackProvider.get(), bindTvNavStackProvider.get());
  }

  // Arguments are matched by position: argument 1 is the NavModel, 2 to 7 are the six tab stacks,
  // and 8 is the TV binding stack.
  public static SettingsBaseRouterTablet_Factory create(Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> multiTabNavModelProvider, Provider<com.github.terrakok.modo.stack.StackScreen> profilesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> purchasesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> downloadsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> devicesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> accountTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> helpTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> bindTvNavStackProvider) {
    return new SettingsBaseRouterTablet_Factory(multiTabNavModelProvider, profilesTabNavStackProvider, purchasesTabNavStackProvider, downloadsTabNavStackProvider, devicesTabNavStackProvider, accountTabNavStackProvider, helpTabNavStackProvider, bindTvNavStackProvider);
  }

  // Builds the router from resolved values without any provider.
  public static SettingsBaseRouterTablet newInstance(com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> multiTabNavModel, com.github.terrakok.modo.stack.StackScreen profilesTabNavStack, com.github.terrakok.modo.stack.StackScreen purchasesTabNavStack, com.github.terrakok.modo.stack.StackScreen downloadsTabNavStack, com.github.terrakok.modo.stack.StackScreen devicesTabNavStack, com.github.terrakok.modo.stack.StackScreen accountTabNavStack, com.github.terrakok.modo.stack.StackScreen helpTabNavStack, com.github.terrakok.modo.stack.StackScreen bindTvNavStack) {
    return new SettingsBaseRouterTablet(multiTabNavModel, profilesTabNavStack, purchasesTabNavStack, downloadsTabNavStack, devicesTabNavStack, accountTabNavStack, helpTabNavStack, bindTvNavStack);
  }
}

/*
 * Supplies SettingsBaseRouterPhone instances for Dagger from two settings-tab StackScreens, one
 * default and one kids, plus the AccountManager. create() stores the three providers. get()
 * resolves them in parameter order and newInstance() calls the constructor, building a new router
 * each time.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SettingsBaseRouterPhone_Factory implements Factory<SettingsBaseRouterPhone> {
  // Both stacks share the StackScreen type, so only their position tells them apart: the default
  // settings stack comes first, then the kids one. Swapping them in create() or newInstance()
  // compiles but crosses the two tabs.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> defaultSettingsTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider;

  // The only non-navigation dependency, resolved last.
  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private SettingsBaseRouterPhone_Factory(Provider<com.github.terrakok.modo.stack.StackScreen> defaultSettingsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider) {
    this.defaultSettingsTabNavStackProvider = defaultSettingsTabNavStackProvider;
    this.kidsSettingsTabNavStackProvider = kidsSettingsTabNavStackProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SettingsBaseRouterPhone get() {
    return newInstance(defaultSettingsTabNavStackProvider.get(), kidsSettingsTabNavStackProvider.get(), accountManagerProvider.get());
  }

  public static SettingsBaseRouterPhone_Factory create(Provider<com.github.terrakok.modo.stack.StackScreen> defaultSettingsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider) {
    return new SettingsBaseRouterPhone_Factory(defaultSettingsTabNavStackProvider, kidsSettingsTabNavStackProvider, accountManagerProvider);
  }

  // Takes the three values ready-made and passes them to the constructor in the same order:
  // default stack, kids stack, account manager.
  public static SettingsBaseRouterPhone newInstance(com.github.terrakok.modo.stack.StackScreen defaultSettingsTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsSettingsTabNavStack, com.belroro.managers.auth.AccountManager accountManager) {
    return new SettingsBaseRouterPhone(defaultSettingsTabNavStack, kidsSettingsTabNavStack, accountManager);
  }
}

/*
 * Supplies SettingsRouterImpl instances for Dagger from six dependencies: the application Context,
 * a SettingsBaseRouter, the root StackScreen, default and kids settings-tab StackScreens, and the
 * AccountManager. create() stores the providers. get() resolves them in that order and
 * newInstance() calls the constructor, building a new router per call.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names ApplicationContext, which fits the lone Context parameter, and
 * Named for the three like-typed StackScreens.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class SettingsRouterImpl_Factory implements Factory<SettingsRouterImpl> {
  private final Provider<android.content.Context> contextProvider;

  // Typed as the SettingsBaseRouter interface, so whichever implementation the graph binds is
  // accepted unchanged.
  private final Provider<com.belroro.router.SettingsBaseRouter> settingsBaseRouterProvider;

  // Three StackScreen providers in a row: root, default settings tab, kids settings tab. Their
  // order is the only thing separating them, so it must match the constructor.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> defaultSettingsTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider;

  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private SettingsRouterImpl_Factory(Provider<android.content.Context> contextProvider, Provider<com.belroro.router.SettingsBaseRouter> settingsBaseRouterProvider, Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> defaultSettingsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsBaseRouterProvider = settingsBaseRouterProvider;
    this.rootNavStackProvider = rootNavStackProvider;
    this.defaultSettingsTabNavStackProvider = defaultSettingsTabNavStackProvider;
    this.kidsSettingsTabNavStackProvider = kidsSettingsTabNavStackProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SettingsRouterImpl get() {
    // Providers are resolved left to right, so the base router is obtained before any stack, and
    // an exception in one stops the rest.
    return newInstance(contextProvider.get(), settingsBaseRouterProvider.get(), rootNavStackProvider.get(), defaultSettingsTabNavStackProvider.get(), kidsSettingsTabNavStackProvider.get(), accountManagerProvider.get());
  }

  public static SettingsRouterImpl_Factory create(Provider<android.content.Context> contextProvider, Provider<com.belroro.router.SettingsBaseRouter> settingsBaseRouterProvider, Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> defaultSettingsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider) {
    return new SettingsRouterImpl_Factory(contextProvider, settingsBaseRouterProvider, rootNavStackProvider, defaultSettingsTabNavStackProvider, kidsSettingsTabNavStackProvider, accountManagerProvider);
  }

  // Direct path from ready values, in the same six-slot order.
  public static SettingsRouterImpl newInstance(android.content.Context context, com.belroro.router.SettingsBaseRouter settingsBaseRouter, com.github.terrakok.modo.stack.StackScreen rootNavStack, com.github.terrakok.modo.stack.StackScreen defaultSettingsTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsSettingsTabNavStack, com.belroro.managers.auth.AccountManager accountManager) {
    return new SettingsRouterImpl(context, settingsBaseRouter, rootNavStack, defaultSettingsTabNavStack, kidsSettingsTabNavStack, accountManager);
  }
}

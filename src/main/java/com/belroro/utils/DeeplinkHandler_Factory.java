/*
 * Dagger factory that assembles a DeeplinkHandler from eleven collaborators: a dialog resolver,
 * the main, auth and settings routers, account state, the catalogue and watching screen resolvers,
 * the common, billing and TV repositories, and PlayBackHelper. create() stores one provider per
 * collaborator, get() resolves all eleven when it is called and forwards them to newInstance, and
 * newInstance calls the DeeplinkHandler constructor in the same argument order. The Singleton
 * scope metadata means the component keeps a single handler.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  /**
   * Each provider field is read only in get(). Storing providers rather than values delays
   * building the collaborators until a handler is first requested.
   */
  private final Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider;

  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private final Provider<com.belroro.router.AuthRouter> authRouterProvider;

  /**
   * This is the same AccountManager type that PlayBackHelper_Factory and
   * AnalyticsHelperImpl_Factory also take a provider for.
   */
  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private final Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider;

  private final Provider<com.belroro.compose.watching.WatchingScreenResolver> watchingScreenResolverProvider;

  private final Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider;

  private final Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider;

  /**
   * PlayBackHelper_Factory declares PlayBackHelper Singleton-scoped, so under that binding the
   * handler receives the component's one helper.
   */
  private final Provider<com.belroro.utils.PlayBackHelper> playBackHelperProvider;

  private final Provider<com.belroro.repositories.tv.TvRepository> tvRepositoryProvider;

  private final Provider<com.belroro.router.SettingsRouter> settingsRouterProvider;

  /**
   * Private, so instances come only from create(), which passes its arguments through unchanged.
   */
  private DeeplinkHandler_Factory(Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.router.AuthRouter> authRouterProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider, Provider<com.belroro.compose.watching.WatchingScreenResolver> watchingScreenResolverProvider, Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider, Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider, Provider<com.belroro.utils.PlayBackHelper> playBackHelperProvider, Provider<com.belroro.repositories.tv.TvRepository> tvRepositoryProvider, Provider<com.belroro.router.SettingsRouter> settingsRouterProvider) {
    this.dialogResolverProvider = dialogResolverProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.authRouterProvider = authRouterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.catalogueScreensResolverProvider = catalogueScreensResolverProvider;
    this.watchingScreenResolverProvider = watchingScreenResolverProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.tvRepositoryProvider = tvRepositoryProvider;
    this.settingsRouterProvider = settingsRouterProvider;
  }

  @Override
  public DeeplinkHandler get() {
    // Java evaluates arguments left to right, so collaborators are resolved in declaration order,
    // from the dialog resolver first to the settings router last. If one provider throws, the
    // providers before it have already been resolved and no handler is built.
    return newInstance(dialogResolverProvider.get(), mainRouterProvider.get(), authRouterProvider.get(), accountManagerProvider.get(), catalogueScreensResolverProvider.get(), watchingScreenResolverProvider.get(), commonRepositoryProvider.get(), billingRepositoryProvider.get(), playBackHelperProvider.get(), tvRepositoryProvider.get(), settingsRouterProvider.get());
  }

  /**
   * Returns a new factory on each call. The providers are stored as given, so a null provider
   * surfaces only as a NullPointerException when get() runs.
   */
  public static DeeplinkHandler_Factory create(Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.router.AuthRouter> authRouterProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider, Provider<com.belroro.compose.watching.WatchingScreenResolver> watchingScreenResolverProvider, Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider, Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider, Provider<com.belroro.utils.PlayBackHelper> playBackHelperProvider, Provider<com.belroro.repositories.tv.TvRepository> tvRepositoryProvider, Provider<com.belroro.router.SettingsRouter> settingsRouterProvider) {
    return new DeeplinkHandler_Factory(dialogResolverProvider, mainRouterProvider, authRouterProvider, accountManagerProvider, catalogueScreensResolverProvider, watchingScreenResolverProvider, commonRepositoryProvider, billingRepositoryProvider, playBackHelperProvider, tvRepositoryProvider, settingsRouterProvider);
  }

  /**
   * Static entry that skips providers entirely, for a caller that already holds every
   * collaborator. Its parameter order matches the DeeplinkHandler constructor it forwards to.
   */
  public static DeeplinkHandler newInstance(com.belroro.dialogs.DialogResolver dialogResolver, com.belroro.router.MainRouter mainRouter, com.belroro.router.AuthRouter authRouter, com.belroro.managers.auth.AccountManager accountManager, com.belroro.compose.catalogue.CatalogueScreensResolver catalogueScreensResolver, com.belroro.compose.watching.WatchingScreenResolver watchingScreenResolver, com.belroro.repositories.common.CommonRepository commonRepository, com.belroro.repositories.billing.BillingRepository billingRepository, com.belroro.utils.PlayBackHelper playBackHelper, com.belroro.repositories.tv.TvRepository tvRepository, com.belroro.router.SettingsRouter settingsRouter) {
    return new DeeplinkHandler(dialogResolver, mainRouter, authRouter, accountManager, catalogueScreensResolver, watchingScreenResolver, commonRepository, billingRepository, playBackHelper, tvRepository, settingsRouter);
  }
}

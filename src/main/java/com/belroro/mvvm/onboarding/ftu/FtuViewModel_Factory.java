/*
 * Builds an FtuViewModel from twelve dependency providers: routing, content, accounts, favorites,
 * dialogs, FTU state, billing, resources, the unleash repository, settings navigation, device
 * data, and a channel of pin dialog dismiss results. The constructor only stores the providers.
 * Get requests each provider in field order and passes the results positionally to the view model.
 * The qualifier metadata names javax.inject.Named, so at least one of these dependencies is bound
 * under a name, and the matching named provider must be passed in.
 */
package com.belroro.mvvm.onboarding.ftu;

import com.belroro.dialogs.DialogResolver;
import com.belroro.dialogs.pincode.PinDialogDismiss;
import com.belroro.managers.auth.AccountManager;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.repositories.unleash.UnleashRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.FtuStateProducer;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
public final class FtuViewModel_Factory implements Factory {
  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<FtuStateProducer> ftuStateProducerProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<UnleashRepository> unleashRepositoryProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  // Provider of a coroutine channel carrying PinDialogDismiss values. The view model receives the
  // channel itself, so whether it shares that channel with the dialog side depends on how this
  // provider is bound.
  public final Provider<Channel<PinDialogDismiss>> pinCodeDialogResultChannelProvider;

  /**
   * Parameter order must mirror the fields and the view model constructor. All twelve types
   * differ, so a swapped assignment fails to compile instead of miswiring.
   */
  public FtuViewModel_Factory(Provider<MainRouter> mainRouterProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<FtuStateProducer> ftuStateProducerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<UnleashRepository> unleashRepositoryProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<Channel<PinDialogDismiss>> pinCodeDialogResultChannelProvider) {
    // Assignments are one-to-one by name and no provider is read here, so a provider that would
    // fail only shows its failure when get runs.
    this.mainRouterProvider = mainRouterProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.ftuStateProducerProvider = ftuStateProducerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.unleashRepositoryProvider = unleashRepositoryProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.pinCodeDialogResultChannelProvider = pinCodeDialogResultChannelProvider;
  }

  /**
   * Every provider is called on each invocation, so all twelve dependencies are resolved before
   * construction. An exception from any one of them leaves no view model.
   */
  @Override
  public final Object get() {
    // The twelve arguments follow the field order. Adding a dependency means adding a field, a
    // constructor parameter, and an argument here, all in the same position.
    return new FtuViewModel(mainRouterProvider.get(), contentRepositoryProvider.get(), accountManagerProvider.get(), favoritesRepositoryProvider.get(), dialogResolverProvider.get(), ftuStateProducerProvider.get(), billingManagerProvider.get(), resourceReaderProvider.get(), unleashRepositoryProvider.get(), settingsRouterProvider.get(), deviceRepositoryProvider.get(), pinCodeDialogResultChannelProvider.get());
  }
}

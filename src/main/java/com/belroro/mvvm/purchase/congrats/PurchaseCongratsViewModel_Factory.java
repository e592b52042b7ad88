/*
 * Creates PurchaseCongratsViewModel instances from eleven providers held as fields: ten supply
 * managers, routers, repositories and helpers, and one supplies a coroutine Channel of
 * PinDialogDismiss values. Creating the factory only records the providers. Each get() call pulls
 * a value from every provider and passes them to a new view model. The channel provider connects
 * the view model to a PIN-code dialog's results, so whether the dialog and the view model share a
 * channel depends on that provider returning the same instance to both.
 */
package com.belroro.mvvm.purchase.congrats;

import com.belroro.dialogs.DialogResolver;
import com.belroro.dialogs.pincode.PinDialogDismiss;
import com.belroro.managers.auth.AccountManager;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.unleash.UnleashRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

/**
 * The qualifier metadata lists javax.inject.Named, so at least one dependency here is bound under
 * a name. The graph must supply that named binding rather than any binding of the same type. The
 * raw Factory type leaves get() returning Object, which the caller casts.
 */
@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseCongratsViewModel_Factory implements Factory {
  // Each provider field is final and is read only by get().
  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<UnleashRepository> unleashRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  // Supplies a kotlinx Channel of PinDialogDismiss. A Channel hands each sent element to a single
  // receiver, so if several consumers read the same channel they split the results instead of each
  // seeing all of them.
  public final Provider<Channel<PinDialogDismiss>> pinCodeDialogResultChannelProvider;

  // Only stores the eleven providers, in the same order the view model constructor takes them.
  public PurchaseCongratsViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<BillingManager> billingManagerProvider, Provider<MainRouter> mainRouterProvider,
      Provider<UnleashRepository> unleashRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlayBackHelper> playBackHelperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<Channel<PinDialogDismiss>> pinCodeDialogResultChannelProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.unleashRepositoryProvider = unleashRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.pinCodeDialogResultChannelProvider = pinCodeDialogResultChannelProvider;
  }

  // Every call resolves all eleven providers again. Any sharing of objects comes from how each
  // provider is bound.
  @Override
  public final Object get() {
    // Order is positional: ResourceReader first and the PIN-code dialog channel last. A new constructor
    // parameter needs a matching provider in the same slot.
    return new PurchaseCongratsViewModel(resourceReaderProvider.get(), billingManagerProvider.get(), mainRouterProvider.get(), unleashRepositoryProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), settingsRouterProvider.get(), contentRepositoryProvider.get(), playBackHelperProvider.get(), deviceRepositoryProvider.get(), pinCodeDialogResultChannelProvider.get());
  }
}

/*
 * Supplies SettingsDeviceChangeViewModel instances for Dagger from five stored Providers. One of
 * them is an OnDeviceChangeListener from the parent devices package. Building the factory only
 * stores references. Every get() call resolves all five Providers and passes the results, in
 * constructor order, to a new view model.
 */
package com.belroro.mvvm.settings.devices.change;

import com.belroro.dialogs.DialogResolver;
import com.belroro.mvvm.settings.devices.OnDeviceChangeListener;
import com.belroro.repositories.devices.DevicesRepository;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDeviceChangeViewModel_Factory implements Factory<SettingsDeviceChangeViewModel> {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<DevicesRepository> devicesRepositoryProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  // Its value is the last constructor argument in get(). The listener instance the view model
  // receives is whatever this Provider returns at that moment.
  public final Provider<OnDeviceChangeListener> deviceChangeListenerProvider;

  public SettingsDeviceChangeViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OnDeviceChangeListener> deviceChangeListenerProvider) {
    // Stored without validation. A null Provider only fails when get() dereferences it, as a
    // NullPointerException.
    this.routerProvider = routerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.deviceChangeListenerProvider = deviceChangeListenerProvider;
  }

  @Override
  public SettingsDeviceChangeViewModel get() {
    // Builds a new view model per call. Each Provider is invoked exactly once per call, in
    // argument order.
    return new SettingsDeviceChangeViewModel(routerProvider.get(), devicesRepositoryProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), deviceChangeListenerProvider.get());
  }
}

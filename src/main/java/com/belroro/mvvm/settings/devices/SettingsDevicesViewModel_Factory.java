/*
 * Creates SettingsDevicesViewModel instances from three stored Providers: a router and two
 * repositories, DeviceRepository and DevicesRepository. The Providers are kept at construction and
 * resolved only inside get(), which passes their values to a new view model.
 */
package com.belroro.mvvm.settings.devices;

import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.devices.DevicesRepository;
import com.belroro.router.SettingsRouter;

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
public final class SettingsDevicesViewModel_Factory implements Factory<SettingsDevicesViewModel> {
  public final Provider<SettingsRouter> routerProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<DevicesRepository> devicesRepositoryProvider;

  public SettingsDevicesViewModel_Factory(Provider<SettingsRouter> routerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public SettingsDevicesViewModel get() {
    // The two repository types differ, so their positions cannot be swapped without a compile
    // error. Each call returns a new view model.
    return new SettingsDevicesViewModel(routerProvider.get(), deviceRepositoryProvider.get(), devicesRepositoryProvider.get());
  }
}

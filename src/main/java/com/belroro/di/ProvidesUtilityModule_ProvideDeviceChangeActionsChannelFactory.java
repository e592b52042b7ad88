package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideDeviceChangeActionsChannelFactory implements Factory<kotlinx.coroutines.channels.Channel<com.belroro.compose.settings.devices.DeviceChangeActions>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideDeviceChangeActionsChannelFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.channels.Channel<com.belroro.compose.settings.devices.DeviceChangeActions> get() {
    return provideDeviceChangeActionsChannel(module);
  }

  public static ProvidesUtilityModule_ProvideDeviceChangeActionsChannelFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideDeviceChangeActionsChannelFactory(module);
  }

  public static kotlinx.coroutines.channels.Channel<com.belroro.compose.settings.devices.DeviceChangeActions> provideDeviceChangeActionsChannel(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceChangeActionsChannel());
  }
}

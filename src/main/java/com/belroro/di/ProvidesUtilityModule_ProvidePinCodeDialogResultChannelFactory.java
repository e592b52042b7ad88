package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class ProvidesUtilityModule_ProvidePinCodeDialogResultChannelFactory implements Factory<kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvidePinCodeDialogResultChannelFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss> get() {
    return providePinCodeDialogResultChannel(module);
  }

  public static ProvidesUtilityModule_ProvidePinCodeDialogResultChannelFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvidePinCodeDialogResultChannelFactory(module);
  }

  public static kotlinx.coroutines.channels.Channel<com.belroro.dialogs.pincode.PinDialogDismiss> providePinCodeDialogResultChannel(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePinCodeDialogResultChannel());
  }
}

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
public final class ProvidesUtilityModule_ProvideCheckPinCodeResultChannelFactory implements Factory<kotlinx.coroutines.channels.Channel<Boolean>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideCheckPinCodeResultChannelFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.channels.Channel<Boolean> get() {
    return provideCheckPinCodeResultChannel(module);
  }

  public static ProvidesUtilityModule_ProvideCheckPinCodeResultChannelFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideCheckPinCodeResultChannelFactory(module);
  }

  public static kotlinx.coroutines.channels.Channel<Boolean> provideCheckPinCodeResultChannel(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPinCodeResultChannel());
  }
}

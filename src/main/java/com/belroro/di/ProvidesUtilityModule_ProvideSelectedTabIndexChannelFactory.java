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
public final class ProvidesUtilityModule_ProvideSelectedTabIndexChannelFactory implements Factory<kotlinx.coroutines.channels.Channel<Integer>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideSelectedTabIndexChannelFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.channels.Channel<Integer> get() {
    return provideSelectedTabIndexChannel(module);
  }

  public static ProvidesUtilityModule_ProvideSelectedTabIndexChannelFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideSelectedTabIndexChannelFactory(module);
  }

  public static kotlinx.coroutines.channels.Channel<Integer> provideSelectedTabIndexChannel(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedTabIndexChannel());
  }
}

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
public final class ProvidesUtilityModule_ProvideWatchingSelectedTabIndexChannelFactory implements Factory<kotlinx.coroutines.channels.Channel<Integer>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideWatchingSelectedTabIndexChannelFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.channels.Channel<Integer> get() {
    return provideWatchingSelectedTabIndexChannel(module);
  }

  public static ProvidesUtilityModule_ProvideWatchingSelectedTabIndexChannelFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideWatchingSelectedTabIndexChannelFactory(module);
  }

  public static kotlinx.coroutines.channels.Channel<Integer> provideWatchingSelectedTabIndexChannel(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWatchingSelectedTabIndexChannel());
  }
}

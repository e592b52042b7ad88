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
public final class ProvidesUtilityModule_ProvideChangeAvatarChannelFactory implements Factory<kotlinx.coroutines.channels.Channel<String>> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideChangeAvatarChannelFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.channels.Channel<String> get() {
    return provideChangeAvatarChannel(module);
  }

  public static ProvidesUtilityModule_ProvideChangeAvatarChannelFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideChangeAvatarChannelFactory(module);
  }

  public static kotlinx.coroutines.channels.Channel<String> provideChangeAvatarChannel(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeAvatarChannel());
  }
}

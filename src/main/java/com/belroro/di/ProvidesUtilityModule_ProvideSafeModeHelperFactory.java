package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideSafeModeHelperFactory implements Factory<com.belroro.utils.SafeModeHelper> {
  private final ProvidesUtilityModule module;

  private final Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider;

  private final Provider<com.belroro.utils.BroadCastReceiverResolver> broadCastReceiverResolverProvider;

  private ProvidesUtilityModule_ProvideSafeModeHelperFactory(ProvidesUtilityModule module, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider, Provider<com.belroro.utils.BroadCastReceiverResolver> broadCastReceiverResolverProvider) {
    this.module = module;
    this.currentActivityHelperProvider = currentActivityHelperProvider;
    this.broadCastReceiverResolverProvider = broadCastReceiverResolverProvider;
  }

  @Override
  public com.belroro.utils.SafeModeHelper get() {
    return provideSafeModeHelper(module, currentActivityHelperProvider.get(), broadCastReceiverResolverProvider.get());
  }

  public static ProvidesUtilityModule_ProvideSafeModeHelperFactory create(ProvidesUtilityModule module, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider, Provider<com.belroro.utils.BroadCastReceiverResolver> broadCastReceiverResolverProvider) {
    return new ProvidesUtilityModule_ProvideSafeModeHelperFactory(module, currentActivityHelperProvider, broadCastReceiverResolverProvider);
  }

  public static com.belroro.utils.SafeModeHelper provideSafeModeHelper(ProvidesUtilityModule instance, com.belroro.utils.CurrentActivityHelper currentActivityHelper, com.belroro.utils.BroadCastReceiverResolver broadCastReceiverResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafeModeHelper(currentActivityHelper, broadCastReceiverResolver));
  }
}

package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideBroadCastReceiverResolverFactory implements Factory<com.belroro.utils.BroadCastReceiverResolver> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private ProvidesUtilityModule_ProvideBroadCastReceiverResolverFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.belroro.utils.BroadCastReceiverResolver get() {
    return provideBroadCastReceiverResolver(module, contextProvider.get());
  }

  public static ProvidesUtilityModule_ProvideBroadCastReceiverResolverFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    return new ProvidesUtilityModule_ProvideBroadCastReceiverResolverFactory(module, contextProvider);
  }

  public static com.belroro.utils.BroadCastReceiverResolver provideBroadCastReceiverResolver(ProvidesUtilityModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBroadCastReceiverResolver(context));
  }
}

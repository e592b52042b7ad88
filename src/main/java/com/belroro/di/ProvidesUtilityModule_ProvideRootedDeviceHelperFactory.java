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
public final class ProvidesUtilityModule_ProvideRootedDeviceHelperFactory implements Factory<com.belroro.utils.RootedDeviceHelper> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private ProvidesUtilityModule_ProvideRootedDeviceHelperFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.belroro.utils.RootedDeviceHelper get() {
    return provideRootedDeviceHelper(module, contextProvider.get());
  }

  public static ProvidesUtilityModule_ProvideRootedDeviceHelperFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    return new ProvidesUtilityModule_ProvideRootedDeviceHelperFactory(module, contextProvider);
  }

  public static com.belroro.utils.RootedDeviceHelper provideRootedDeviceHelper(ProvidesUtilityModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRootedDeviceHelper(context));
  }
}

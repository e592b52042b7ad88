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
public final class ProvidesUtilityModule_ProvidePermissionsHelperFactory implements Factory<com.belroro.utils.PermissionsHelper> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider;

  private ProvidesUtilityModule_ProvidePermissionsHelperFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentActivityHelperProvider = currentActivityHelperProvider;
  }

  @Override
  public com.belroro.utils.PermissionsHelper get() {
    return providePermissionsHelper(module, contextProvider.get(), currentActivityHelperProvider.get());
  }

  public static ProvidesUtilityModule_ProvidePermissionsHelperFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider) {
    return new ProvidesUtilityModule_ProvidePermissionsHelperFactory(module, contextProvider, currentActivityHelperProvider);
  }

  public static com.belroro.utils.PermissionsHelper providePermissionsHelper(ProvidesUtilityModule instance, android.content.Context context, com.belroro.utils.CurrentActivityHelper currentActivityHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsHelper(context, currentActivityHelper));
  }
}

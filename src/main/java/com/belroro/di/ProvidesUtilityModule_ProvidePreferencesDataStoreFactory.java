package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ProvidesUtilityModule_ProvidePreferencesDataStoreFactory implements Factory<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private ProvidesUtilityModule_ProvidePreferencesDataStoreFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> get() {
    return providePreferencesDataStore(module, contextProvider.get());
  }

  public static ProvidesUtilityModule_ProvidePreferencesDataStoreFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    return new ProvidesUtilityModule_ProvidePreferencesDataStoreFactory(module, contextProvider);
  }

  public static androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> providePreferencesDataStore(ProvidesUtilityModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
  }
}

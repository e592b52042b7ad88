/*
 * Builds AdvertisingRepositoryImpl from a single Android Context provider. Each get() asks the
 * provider for a context and passes it to newInstance(), so every call yields a new repository.
 */
package com.belroro.repositories.advert;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class AdvertisingRepositoryImpl_Factory implements Factory<AdvertisingRepositoryImpl> {
  // Context source. The qualifier metadata shows it is bound under ApplicationContext, so the
  // application context rather than an activity is injected.
  private final Provider<android.content.Context> contextProvider;

  private AdvertisingRepositoryImpl_Factory(Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AdvertisingRepositoryImpl_Factory create(Provider<android.content.Context> contextProvider) {
    return new AdvertisingRepositoryImpl_Factory(contextProvider);
  }

  public static AdvertisingRepositoryImpl newInstance(android.content.Context context) {
    return new AdvertisingRepositoryImpl(context);
  }
}

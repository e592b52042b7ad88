/*
 * Builds GalveNorRepositoryImpl from the application context alone. create() stores the context
 * provider, and each get() resolves it and passes it to newInstance(), yielding a new repository
 * per call.
 */
package com.belroro.repositories.galvenor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class GalveNorRepositoryImpl_Factory implements Factory<GalveNorRepositoryImpl> {
  // Bound under the ApplicationContext qualifier recorded in the metadata, so the application
  // context is supplied rather than an activity.
  private final Provider<android.content.Context> applicationContextProvider;

  private GalveNorRepositoryImpl_Factory(Provider<android.content.Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GalveNorRepositoryImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static GalveNorRepositoryImpl_Factory create(Provider<android.content.Context> applicationContextProvider) {
    return new GalveNorRepositoryImpl_Factory(applicationContextProvider);
  }

  public static GalveNorRepositoryImpl newInstance(android.content.Context applicationContext) {
    return new GalveNorRepositoryImpl(applicationContext);
  }
}

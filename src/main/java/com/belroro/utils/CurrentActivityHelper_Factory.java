/*
 * Dagger factory for CurrentActivityHelper, built from the application-qualified Context. The
 * Singleton scope metadata tells the component to keep one helper, but the factory itself still
 * constructs a new instance on every get(), so the caching lives in the provider the component
 * wraps around it.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class CurrentActivityHelper_Factory implements Factory<CurrentActivityHelper> {
  private final Provider<android.content.Context> contextProvider;

  private CurrentActivityHelper_Factory(Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrentActivityHelper get() {
    return newInstance(contextProvider.get());
  }

  public static CurrentActivityHelper_Factory create(Provider<android.content.Context> contextProvider) {
    return new CurrentActivityHelper_Factory(contextProvider);
  }

  // Builds directly from a given Context without going through a provider.
  public static CurrentActivityHelper newInstance(android.content.Context context) {
    return new CurrentActivityHelper(context);
  }
}

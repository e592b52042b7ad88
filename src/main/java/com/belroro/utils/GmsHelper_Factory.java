/*
 * Dagger factory for the Singleton-scoped GmsHelper, built from the application-qualified Context.
 * create() captures the Context provider, and get() resolves it on each call and delegates to
 * newInstance, which calls the GmsHelper constructor. The component, not this class, keeps the
 * single instance.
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
public final class GmsHelper_Factory implements Factory<GmsHelper> {
  private final Provider<android.content.Context> contextProvider;

  private GmsHelper_Factory(Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GmsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static GmsHelper_Factory create(Provider<android.content.Context> contextProvider) {
    return new GmsHelper_Factory(contextProvider);
  }

  public static GmsHelper newInstance(android.content.Context context) {
    return new GmsHelper(context);
  }
}

/*
 * Dagger factory that builds a ContextResReader around the application-qualified Context. create()
 * wraps the Context provider, get() resolves it on each call and hands it to newInstance, and
 * newInstance lets callers build a reader directly from a Context they already hold.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ContextResReader_Factory implements Factory<ContextResReader> {
  private final Provider<android.content.Context> contextProvider;

  // Private, so create() is the only way to obtain a factory.
  private ContextResReader_Factory(Provider<android.content.Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextResReader get() {
    return newInstance(contextProvider.get());
  }

  public static ContextResReader_Factory create(Provider<android.content.Context> contextProvider) {
    return new ContextResReader_Factory(contextProvider);
  }

  public static ContextResReader newInstance(android.content.Context context) {
    return new ContextResReader(context);
  }
}

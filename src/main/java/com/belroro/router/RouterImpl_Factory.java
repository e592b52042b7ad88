/*
 * Builds RouterImpl from one CurrentActivityHelper provider. create() stores the provider, and
 * get() reads it and passes the helper to newInstance, which calls the constructor. Each get()
 * makes a new RouterImpl, since the metadata marks the binding as unscoped.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouterImpl_Factory implements Factory<RouterImpl> {
  private final Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider;

  private RouterImpl_Factory(Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public RouterImpl get() {
    // The helper is fetched again on every call, so a RouterImpl gets whatever helper the provider
    // returns at that moment.
    return newInstance(activityHelperProvider.get());
  }

  public static RouterImpl_Factory create(Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider) {
    return new RouterImpl_Factory(activityHelperProvider);
  }

  public static RouterImpl newInstance(com.belroro.utils.CurrentActivityHelper activityHelper) {
    return new RouterImpl(activityHelper);
  }
}

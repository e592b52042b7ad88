/*
 * Supplies ActivityRouterImpl instances for Dagger from a CurrentActivityHelper provider. create()
 * keeps the provider. get() resolves the helper and newInstance() passes it to the constructor, so
 * each call builds a new router.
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
public final class ActivityRouterImpl_Factory implements Factory<ActivityRouterImpl> {
  /**
   * Resolved lazily, only when get() runs.
   */
  private final Provider<com.belroro.utils.CurrentActivityHelper> helperProvider;

  private ActivityRouterImpl_Factory(Provider<com.belroro.utils.CurrentActivityHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ActivityRouterImpl get() {
    return newInstance(helperProvider.get());
  }

  public static ActivityRouterImpl_Factory create(Provider<com.belroro.utils.CurrentActivityHelper> helperProvider) {
    return new ActivityRouterImpl_Factory(helperProvider);
  }

  /**
   * Builds the router from an existing helper without a provider.
   */
  public static ActivityRouterImpl newInstance(com.belroro.utils.CurrentActivityHelper helper) {
    return new ActivityRouterImpl(helper);
  }
}

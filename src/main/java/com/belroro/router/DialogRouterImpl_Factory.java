/*
 * Builds DialogRouterImpl from a Router provider and a CurrentActivityHelper provider. create()
 * stores the two providers, get() reads both and calls newInstance, and newInstance calls the
 * constructor directly, with a new router on each get.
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
public final class DialogRouterImpl_Factory implements Factory<DialogRouterImpl> {
  private final Provider<com.belroro.router.Router> routerProvider;

  private final Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider;

  private DialogRouterImpl_Factory(Provider<com.belroro.router.Router> routerProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider) {
    this.routerProvider = routerProvider;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public DialogRouterImpl get() {
    // The router provider is read before the activity helper, matching the constructor's parameter
    // order.
    return newInstance(routerProvider.get(), activityHelperProvider.get());
  }

  public static DialogRouterImpl_Factory create(Provider<com.belroro.router.Router> routerProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider) {
    return new DialogRouterImpl_Factory(routerProvider, activityHelperProvider);
  }

  /**
   * Lets callers pass ready objects and skip the providers; the arguments go to the constructor
   * unchanged.
   */
  public static DialogRouterImpl newInstance(com.belroro.router.Router router, com.belroro.utils.CurrentActivityHelper activityHelper) {
    return new DialogRouterImpl(router, activityHelper);
  }
}

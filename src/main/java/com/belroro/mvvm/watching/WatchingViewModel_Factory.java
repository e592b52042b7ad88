/*
 * Creates a new WatchingViewModel on each get() from two providers, analytics helper first and
 * account manager second, resolving neither when the factory itself is constructed.
 */
package com.belroro.mvvm.watching;

import com.belroro.managers.auth.AccountManager;
import com.belroro.utils.analytics.helper.AnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingViewModel_Factory implements Factory {
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public WatchingViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  // Both get() calls run left to right in argument order; if analyticsHelperProvider.get() throws,
  // accountManagerProvider is never queried.
  @Override
  public final Object get() {
    return new WatchingViewModel(analyticsHelperProvider.get(), accountManagerProvider.get());
  }
}

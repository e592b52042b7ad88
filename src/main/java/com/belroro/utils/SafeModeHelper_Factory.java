/*
 * Dagger factory that builds a new SafeModeHelper on each get() from a CurrentActivityHelper and a
 * BroadCastReceiverResolver. It depends on the resolver type rather than
 * BroadCastReceiverResolverImpl, so the component binding decides which implementation arrives.
 * There is no create() or newInstance(), so callers go through the public constructor.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SafeModeHelper_Factory implements Factory<SafeModeHelper> {
  private final Provider<CurrentActivityHelper> currentActivityHelperProvider;

  private final Provider<BroadCastReceiverResolver> broadCastReceiverResolverProvider;

  public SafeModeHelper_Factory(Provider<CurrentActivityHelper> currentActivityHelperProvider,
      Provider<BroadCastReceiverResolver> broadCastReceiverResolverProvider) {
    this.currentActivityHelperProvider = currentActivityHelperProvider;
    this.broadCastReceiverResolverProvider = broadCastReceiverResolverProvider;
  }

  @Override
  public SafeModeHelper get() {
    return new SafeModeHelper(currentActivityHelperProvider.get(),
        broadCastReceiverResolverProvider.get());
  }
}

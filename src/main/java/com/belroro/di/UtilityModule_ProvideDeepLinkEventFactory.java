/*
 * Dagger factory that supplies a DeepLinkEvent; get takes no dependencies and builds a new
 * instance on every call, so callers never share one through it.
 */
package com.belroro.di;

import com.belroro.utils.DeepLinkEvent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideDeepLinkEventFactory implements Factory {
  @Override
  public final Object get() {
    return new DeepLinkEvent();
  }
}

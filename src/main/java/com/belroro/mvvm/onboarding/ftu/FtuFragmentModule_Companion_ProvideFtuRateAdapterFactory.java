/*
 * Supplies FtuRateAdapter instances. Get needs no dependencies and constructs a new adapter on
 * every call, so two callers never receive the same adapter from it.
 */
package com.belroro.mvvm.onboarding.ftu;

import com.belroro.lists.CatalogueVideo.ftu.FtuRateAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FtuFragmentModule_Companion_ProvideFtuRateAdapterFactory implements Factory {
  @Override
  public final Object get() {
    return new FtuRateAdapter();
  }

  public static final class InstanceHolder {
    static {
      new FtuFragmentModule_Companion_ProvideFtuRateAdapterFactory();
    }
  }
}

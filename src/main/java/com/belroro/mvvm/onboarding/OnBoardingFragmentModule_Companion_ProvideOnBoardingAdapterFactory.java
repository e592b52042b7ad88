/*
 * Declares the factory type for the onboarding adapter binding, with a get method and no stored
 * providers.
 */
package com.belroro.mvvm.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnBoardingFragmentModule_Companion_ProvideOnBoardingAdapterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

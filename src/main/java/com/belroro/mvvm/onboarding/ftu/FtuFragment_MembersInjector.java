package com.belroro.mvvm.onboarding.ftu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FtuFragment_MembersInjector implements MembersInjector<FtuFragment> {
  /**
   * Leaves the fragment untouched, since it has no injected fields to fill.
   */
  @Override
  public void injectMembers(FtuFragment instance) {}
}

/*
 * Member injector for the onboarding fragment; injectMembers leaves the instance unchanged and
 * holds no providers.
 */
package com.belroro.mvvm.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  @Override
  public void injectMembers(OnBoardingFragment instance) {}
}

/*
 * Holds the view model's fully qualified class name as the lazy class key of the key-set entry,
 * plus a typed field so shrinkers keep that class.
 */
package com.belroro.compose.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.onboarding.OnBoardingViewModel";

  @KeepFieldType
  OnBoardingViewModel keepFieldType;
}

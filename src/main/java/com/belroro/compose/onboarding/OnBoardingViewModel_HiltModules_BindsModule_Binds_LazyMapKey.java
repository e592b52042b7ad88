package com.belroro.compose.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * A constant expression, so javac inlines this value wherever it is read.
     */
    public static final int key = 0;
}

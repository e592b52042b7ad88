/*
 * Empty entry point installed in FragmentComponent; Hilt_OnBoardingFragment casts its component to
 * this type on attach.
 */
package com.belroro.compose.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OnBoardingFragment_GeneratedInjector {
}

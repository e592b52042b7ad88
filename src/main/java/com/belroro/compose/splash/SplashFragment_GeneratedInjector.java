/*
 * Entry point installed in the fragment component. It declares no inject method, so SplashFragment
 * gets no member injection through it.
 */
package com.belroro.compose.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings("ALL")
public interface SplashFragment_GeneratedInjector {

}

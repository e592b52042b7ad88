/*
 * Empty Hilt entry point installed in FragmentComponent; Hilt_WatchingFragment casts its generated
 * component to it on attach.
 */
package com.belroro.compose.watching;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WatchingFragment_GeneratedInjector {
}

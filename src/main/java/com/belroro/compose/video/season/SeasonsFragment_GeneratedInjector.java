/*
 * Empty Hilt entry point installed in FragmentComponent; Hilt_SeasonsFragment casts its generated
 * component to it on attach.
 */
package com.belroro.compose.video.season;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeasonsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SeasonsFragment_GeneratedInjector {
}

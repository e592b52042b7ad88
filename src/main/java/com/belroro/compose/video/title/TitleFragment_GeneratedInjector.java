/*
 * Empty Hilt entry point installed in FragmentComponent; Hilt_TitleFragment casts its generated
 * component to it on attach.
 */
package com.belroro.compose.video.title;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TitleFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TitleFragment_GeneratedInjector {
}

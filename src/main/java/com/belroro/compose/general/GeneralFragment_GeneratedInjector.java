/*
 * Empty Hilt entry point in FragmentComponent for GeneralFragment; Hilt_GeneralFragment casts its
 * fragment component to this type on attach.
 */
package com.belroro.compose.general;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = GeneralFragment.class
)
@GeneratedEntryPoint
public interface GeneralFragment_GeneratedInjector {
}

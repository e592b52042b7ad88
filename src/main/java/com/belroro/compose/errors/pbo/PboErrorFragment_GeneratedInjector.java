/*
 * Empty Hilt entry point in FragmentComponent for PboErrorFragment; Hilt_PboErrorFragment casts
 * its fragment component to this type on attach.
 */
package com.belroro.compose.errors.pbo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = PboErrorFragment.class
)
@GeneratedEntryPoint
public interface PboErrorFragment_GeneratedInjector {
}

/*
 * Empty Hilt entry point installed in FragmentComponent for ForceUpdateFragment;
 * Hilt_ForceUpdateFragment casts its fragment component to this type on attach.
 */
package com.belroro.compose.errors.force_update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ForceUpdateFragment.class
)
@GeneratedEntryPoint
public interface ForceUpdateFragment_GeneratedInjector {
}

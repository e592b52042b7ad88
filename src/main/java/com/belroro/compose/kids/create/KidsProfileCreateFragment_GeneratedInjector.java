/*
 * Empty Hilt entry point installed in the fragment component for KidsProfileCreateFragment;
 * Hilt_KidsProfileCreateFragment.inject casts its generated component to this type.
 */
package com.belroro.compose.kids.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = KidsProfileCreateFragment.class
)
public interface KidsProfileCreateFragment_GeneratedInjector {
}

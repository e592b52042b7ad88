/*
 * Empty Hilt entry point installed in the fragment component for UnavailableForKidsFragment;
 * Hilt_UnavailableForKidsFragment.inject casts the generated component to this interface.
 */
package com.belroro.compose.kids.errors.unavailable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UnavailableForKidsFragment.class
)
public interface UnavailableForKidsFragment_GeneratedInjector {
}

/*
 * Empty Hilt entry point in the fragment component for ContentErrorFragment;
 * Hilt_ContentErrorFragment.inject casts the generated component to this interface.
 */
package com.belroro.compose.kids.errors.notfound;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContentErrorFragment.class
)
public interface ContentErrorFragment_GeneratedInjector {
}

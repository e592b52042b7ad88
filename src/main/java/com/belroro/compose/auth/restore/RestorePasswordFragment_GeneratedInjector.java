/*
 * Empty entry-point interface installed in the fragment component for RestorePasswordFragment;
 * Hilt_RestorePasswordFragment casts that component to it during onAttach.
 */
package com.belroro.compose.auth.restore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestorePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RestorePasswordFragment_GeneratedInjector {
}

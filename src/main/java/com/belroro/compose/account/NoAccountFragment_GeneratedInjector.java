/*
 * Empty entry-point interface installed in the fragment component for NoAccountFragment;
 * Hilt_NoAccountFragment casts that component to it during onAttach.
 */
package com.belroro.compose.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NoAccountFragment_GeneratedInjector {
}

/*
 * Marks an empty entry point on FragmentComponent for SettingsAccountFragment; its Hilt base class
 * casts the fragment component to this type during onAttach.
 */
package com.belroro.compose.settings.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SettingsAccountFragment.class)
@GeneratedEntryPoint
public interface SettingsAccountFragment_GeneratedInjector {
}

/*
 * Empty Hilt entry point installed in FragmentComponent, so the fragment component implements it
 * and Hilt_SettingsKidsFragment can cast its component to this type.
 */
package com.belroro.compose.settings.kids;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsKidsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsKidsFragment_GeneratedInjector {
}

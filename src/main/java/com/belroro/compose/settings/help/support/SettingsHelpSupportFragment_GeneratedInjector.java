/*
 * Entry point that Hilt_SettingsHelpSupportFragment casts its generated component to in onAttach.
 */
package com.belroro.compose.settings.help.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component implements this method-less interface.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SettingsHelpSupportFragment.class)
@GeneratedEntryPoint
public interface SettingsHelpSupportFragment_GeneratedInjector {
}

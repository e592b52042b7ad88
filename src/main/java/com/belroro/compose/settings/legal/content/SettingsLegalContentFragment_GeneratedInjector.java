/*
 * Hilt entry point declaring no members, installed in FragmentComponent; the component implements
 * it, so Hilt_SettingsLegalContentFragment can cast its component to this interface.
 */
package com.belroro.compose.settings.legal.content;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsLegalContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsLegalContentFragment_GeneratedInjector {
}

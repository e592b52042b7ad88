/*
 * Hilt entry point with no members, installed in FragmentComponent; the component implements it,
 * which lets Hilt_SettingsLegalFragment cast its component to this type.
 */
package com.belroro.compose.settings.legal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsLegalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsLegalFragment_GeneratedInjector {
}

/*
 * Hilt entry point installed in the fragment component; it declares no methods, so the component
 * only implements this type for the attach-time cast.
 */
package com.belroro.compose.settings.devices.change;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SettingsDeviceChangeFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SettingsDeviceChangeFragment_GeneratedInjector {
}

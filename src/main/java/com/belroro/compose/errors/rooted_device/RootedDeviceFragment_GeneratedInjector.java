/*
 * Empty Hilt entry point installed in FragmentComponent for RootedDeviceFragment;
 * Hilt_RootedDeviceFragment casts its fragment component to this type on attach.
 */
package com.belroro.compose.errors.rooted_device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = RootedDeviceFragment.class
)
@GeneratedEntryPoint
public interface RootedDeviceFragment_GeneratedInjector {
}

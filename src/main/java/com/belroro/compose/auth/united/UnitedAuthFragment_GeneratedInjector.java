/*
 * Entry point installed in FragmentComponent for UnitedAuthFragment; it declares no methods, so
 * the component is only cast to it.
 */
package com.belroro.compose.auth.united;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UnitedAuthFragment.class
)
public interface UnitedAuthFragment_GeneratedInjector {
}

/*
 * Empty entry point installed in the activity component; Hilt_MainActivity casts its component to
 * it once its context is available.
 */
package com.belroro.mvvm.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivity_GeneratedInjector {
}

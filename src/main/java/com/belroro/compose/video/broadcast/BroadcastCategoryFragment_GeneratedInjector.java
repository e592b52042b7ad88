/*
 * Entry point installed in the fragment component. It declares no inject method, so
 * BroadcastCategoryFragment receives no member injection from it.
 */
package com.belroro.compose.video.broadcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BroadcastCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings("ALL")
public interface BroadcastCategoryFragment_GeneratedInjector {

}

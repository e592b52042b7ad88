/*
 * Entry point installed in FragmentComponent for ChannelTvFragment; with no methods, the component
 * is merely cast to this type during attach.
 */
package com.belroro.compose.catalogue.tv.channel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChannelTvFragment.class
)
public interface ChannelTvFragment_GeneratedInjector {
}

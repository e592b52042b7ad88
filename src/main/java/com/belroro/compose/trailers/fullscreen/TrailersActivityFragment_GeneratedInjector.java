/*
 * Entry point that the fragment component implements, which lets Hilt_TrailersActivityFragment
 * cast its generated component to this type and inject the fragment.
 */
package com.belroro.compose.trailers.fullscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrailersActivityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings("ALL")
public interface TrailersActivityFragment_GeneratedInjector {
  /**
   * The component's implementation fills the fragment's injected fields. It is called at most once
   * per instance, from onAttach.
   */
  void inject(TrailersActivityFragment trailersActivityFragment);
}

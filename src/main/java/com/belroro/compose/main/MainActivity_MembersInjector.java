package com.belroro.compose.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The body is empty, so injecting leaves the instance unchanged.
   */
  @Override
  public void injectMembers(MainActivity instance) {
  }
}

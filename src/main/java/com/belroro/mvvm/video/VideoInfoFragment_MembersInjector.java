/*
 * Members injector for VideoInfoFragment that keeps no providers and whose injectMembers body is
 * empty, so calling it leaves the fragment instance unchanged.
 */
package com.belroro.mvvm.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoInfoFragment_MembersInjector implements MembersInjector<VideoInfoFragment> {
  public VideoInfoFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(VideoInfoFragment instance) {
  }
}

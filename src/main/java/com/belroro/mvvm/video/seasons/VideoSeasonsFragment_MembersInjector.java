/*
 * Members injector for VideoSeasonsFragment with no providers and an empty injectMembers body, so
 * injecting a fragment through it changes nothing on that instance.
 */
package com.belroro.mvvm.video.seasons;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoSeasonsFragment_MembersInjector implements MembersInjector<VideoSeasonsFragment> {
  public VideoSeasonsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(VideoSeasonsFragment instance) {
  }
}

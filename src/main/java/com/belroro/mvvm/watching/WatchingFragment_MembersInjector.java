/*
 * Members injector for WatchingFragment that holds no providers; its injectMembers body is empty,
 * so the fragment passed in is left as it was.
 */
package com.belroro.mvvm.watching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingFragment_MembersInjector implements MembersInjector<WatchingFragment> {
  public WatchingFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(WatchingFragment instance) {
  }
}

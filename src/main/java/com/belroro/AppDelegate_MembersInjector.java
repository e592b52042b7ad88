package com.belroro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  /**
   * Empty body: no AppDelegate members are set by this injector.
   */
  @Override
  public void injectMembers(AppDelegate instance) {
  }
}

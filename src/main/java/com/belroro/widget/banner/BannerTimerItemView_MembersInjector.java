/*
 * Dagger MembersInjector for BannerTimerItemView; injectMembers sets no fields, so calling it
 * leaves the view instance unchanged.
 */
package com.belroro.widget.banner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BannerTimerItemView_MembersInjector implements MembersInjector<BannerTimerItemView> {
  @Override
  public void injectMembers(BannerTimerItemView instance) {
  }
}

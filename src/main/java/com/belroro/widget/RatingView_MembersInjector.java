/*
 * Dagger members injector for RatingView whose injectMembers sets no fields on the given instance.
 */
package com.belroro.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RatingView_MembersInjector implements MembersInjector<RatingView> {
  @Override
  public void injectMembers(RatingView instance) {
  }
}

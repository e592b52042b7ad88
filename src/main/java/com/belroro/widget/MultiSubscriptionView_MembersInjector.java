/*
 * Dagger MembersInjector for MultiSubscriptionView; injectMembers sets no fields, so calling it
 * leaves the view instance unchanged.
 */
package com.belroro.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MultiSubscriptionView_MembersInjector implements MembersInjector<MultiSubscriptionView> {
  @Override
  public void injectMembers(MultiSubscriptionView instance) {
  }
}

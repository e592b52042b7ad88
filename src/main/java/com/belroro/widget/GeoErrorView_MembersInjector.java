/*
 * Dagger members injector for GeoErrorView whose injectMembers sets nothing on the view instance.
 */
package com.belroro.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GeoErrorView_MembersInjector implements MembersInjector<GeoErrorView> {
  @Override
  public void injectMembers(GeoErrorView instance) {
  }
}

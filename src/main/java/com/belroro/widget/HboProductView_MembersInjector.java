/*
 * Dagger members injector for HboProductView; injectMembers is empty, so the view instance is left
 * unchanged.
 */
package com.belroro.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HboProductView_MembersInjector implements MembersInjector<HboProductView> {
  @Override
  public void injectMembers(HboProductView instance) {
  }
}

/*
 * Satisfies member injection for the video catalogue fragment: injectMembers leaves the instance
 * unchanged and holds no providers.
 */
package com.belroro.mvvm.catalogue.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CatalogueVideoFragment_MembersInjector implements MembersInjector<CatalogueVideoFragment> {
  @Override
  public void injectMembers(CatalogueVideoFragment instance) {}
}

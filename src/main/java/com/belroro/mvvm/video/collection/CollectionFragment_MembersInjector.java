/*
 * Dagger MembersInjector for CollectionFragment; injectMembers assigns no fields, so calling it
 * leaves the fragment instance unchanged.
 */
package com.belroro.mvvm.video.collection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  @Override
  public void injectMembers(CollectionFragment instance) {
  }
}

/*
 * Dagger MembersInjector for ContentNotFoundView; injectMembers assigns nothing, so an injected
 * view stays as constructed.
 */
package com.belroro.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentNotFoundView_MembersInjector implements MembersInjector<ContentNotFoundView> {
  @Override
  public void injectMembers(ContentNotFoundView instance) {
  }
}

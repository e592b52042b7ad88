/*
 * Dagger members injector for GeneralTrailersHolder; injectMembers sets no fields, so injection
 * leaves the holder unchanged and needs no dependencies.
 */
package com.belroro.lists.general.lines.trailers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GeneralTrailersHolder_MembersInjector implements MembersInjector<GeneralTrailersHolder> {
  public GeneralTrailersHolder_MembersInjector() {
  }

  @Override
  public void injectMembers(GeneralTrailersHolder instance) {
  }
}

/*
 * Dagger members injector for GeneralBannerHolderPromo; injectMembers sets no fields, so injection
 * leaves the holder unchanged and needs no dependencies.
 */
package com.belroro.lists.general.banner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GeneralBannerHolderPromo_MembersInjector implements MembersInjector<GeneralBannerHolderPromo> {
  public GeneralBannerHolderPromo_MembersInjector() {
  }

  @Override
  public void injectMembers(GeneralBannerHolderPromo instance) {
  }
}

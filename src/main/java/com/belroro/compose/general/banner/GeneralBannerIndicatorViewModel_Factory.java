/*
 * Dagger factory that builds GeneralBannerIndicatorViewModel instances with no arguments, a new
 * one on each get; create returns one shared factory kept in a nested holder class, so it is built
 * only when first requested.
 */
package com.belroro.compose.general.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralBannerIndicatorViewModel_Factory implements Factory<GeneralBannerIndicatorViewModel> {
  public static final class InstanceHolder {
    public static final GeneralBannerIndicatorViewModel_Factory INSTANCE = new GeneralBannerIndicatorViewModel_Factory();
  }

  @Override
  public final GeneralBannerIndicatorViewModel get() {
    return new GeneralBannerIndicatorViewModel();
  }

  public static GeneralBannerIndicatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }
}

/*
 * Dagger factory that builds ShowcaseFeatureIndicatorViewModel instances with no arguments, a new
 * one on each get; create returns one shared factory kept in a nested holder class, so it is built
 * only when first requested.
 */
package com.belroro.compose.showcases.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowcaseFeatureIndicatorViewModel_Factory implements Factory<ShowcaseFeatureIndicatorViewModel> {
  public static final class InstanceHolder {
    public static final ShowcaseFeatureIndicatorViewModel_Factory INSTANCE = new ShowcaseFeatureIndicatorViewModel_Factory();
  }

  @Override
  public final ShowcaseFeatureIndicatorViewModel get() {
    return new ShowcaseFeatureIndicatorViewModel();
  }

  public static ShowcaseFeatureIndicatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }
}

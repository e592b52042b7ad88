/*
 * Dagger factory for ShowcaseLineItemEpisodeViewModel, the type that BindsModule in the matching
 * HiltModules class puts into Hilt's view model map.
 */
package com.belroro.compose.showcases.lineitems.promo.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLineItemEpisodeViewModel_Factory implements Factory<ShowcaseLineItemEpisodeViewModel> {
  @Override
  public ShowcaseLineItemEpisodeViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory for ShowcaseLineItemGovTvViewModel, the type that BindsModule in the matching
 * HiltModules class puts into Hilt's view model map.
 */
package com.belroro.compose.showcases.lineitems.govtv;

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
public final class ShowcaseLineItemGovTvViewModel_Factory implements Factory<ShowcaseLineItemGovTvViewModel> {
  @Override
  public ShowcaseLineItemGovTvViewModel get() {
    throw null;
  }
}

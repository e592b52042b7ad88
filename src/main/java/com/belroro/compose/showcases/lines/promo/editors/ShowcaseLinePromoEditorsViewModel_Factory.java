/*
 * Dagger Factory for ShowcaseLinePromoEditorsViewModel, whose empty ScopeMetadata and
 * QualifierMetadata record that the view model binding carries neither a scope nor a qualifier
 * annotation.
 */
package com.belroro.compose.showcases.lines.promo.editors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLinePromoEditorsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

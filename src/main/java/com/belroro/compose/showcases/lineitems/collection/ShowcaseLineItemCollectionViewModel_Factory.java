/*
 * Dagger Factory for the ShowcaseLineItemCollectionViewModel binding, with empty scope and
 * qualifier metadata marking it as unscoped and unqualified; get is its only entry point.
 */
package com.belroro.compose.showcases.lineitems.collection;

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
public final class ShowcaseLineItemCollectionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

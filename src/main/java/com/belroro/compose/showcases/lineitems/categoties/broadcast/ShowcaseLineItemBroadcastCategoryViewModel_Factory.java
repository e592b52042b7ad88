/*
 * Dagger Factory for the ShowcaseLineItemBroadcastCategoryViewModel binding, with empty scope and
 * qualifier metadata marking it as unscoped and unqualified; get is the one method a component
 * calls.
 */
package com.belroro.compose.showcases.lineitems.categoties.broadcast;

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
public final class ShowcaseLineItemBroadcastCategoryViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

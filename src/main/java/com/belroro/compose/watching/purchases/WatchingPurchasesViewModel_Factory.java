/*
 * Declares the Dagger factory type for WatchingPurchasesViewModel; its scope and qualifier
 * metadata are both empty, so it is unscoped and unqualified, and it holds no providers.
 */
package com.belroro.compose.watching.purchases;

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
    "KotlinInternalInJava",
    "cast"
})
public final class WatchingPurchasesViewModel_Factory implements Factory<WatchingPurchasesViewModel> {
  @Override
  public WatchingPurchasesViewModel get() {
    throw null;
  }
}

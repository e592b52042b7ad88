/*
 * Factory registered for PurchaseProductViewModel with no providers and no scope or qualifier
 * values, so it holds no state and takes no dependencies.
 */
package com.belroro.compose.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseProductViewModel_Factory implements Factory<PurchaseProductViewModel> {
  @Override
  public PurchaseProductViewModel get() {
    throw null;
  }
}

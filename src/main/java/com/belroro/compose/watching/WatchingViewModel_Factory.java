/*
 * Declares the Dagger factory type for WatchingViewModel; the empty ScopeMetadata marks it
 * unscoped, and it holds no providers and offers no create or newInstance method.
 */
package com.belroro.compose.watching;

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
public final class WatchingViewModel_Factory implements Factory<WatchingViewModel> {
  @Override
  public WatchingViewModel get() {
    throw null;
  }
}

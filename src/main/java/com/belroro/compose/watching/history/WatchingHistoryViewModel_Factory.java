/*
 * Declares the Dagger factory type for WatchingHistoryViewModel; its scope metadata is empty, so
 * it is unscoped, its qualifier metadata lists javax.inject.Named, and it holds no providers.
 */
package com.belroro.compose.watching.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WatchingHistoryViewModel_Factory implements Factory<WatchingHistoryViewModel> {
  @Override
  public WatchingHistoryViewModel get() {
    throw null;
  }
}

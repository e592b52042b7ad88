package com.belroro.compose.watching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies WatchingScreenResolver via get().
 */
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
public final class WatchingScreenResolver_Factory implements Factory<WatchingScreenResolver> {
  @Override
  public WatchingScreenResolver get() {
    throw null;
  }
}

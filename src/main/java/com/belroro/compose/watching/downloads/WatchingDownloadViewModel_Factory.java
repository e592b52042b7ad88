/*
 * Declares the Dagger factory type for WatchingDownloadViewModel; its scope metadata is empty, so
 * it is unscoped, its qualifier metadata lists javax.inject.Named, and it holds no providers.
 */
package com.belroro.compose.watching.downloads;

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
public final class WatchingDownloadViewModel_Factory implements Factory<WatchingDownloadViewModel> {
  @Override
  public WatchingDownloadViewModel get() {
    throw null;
  }
}

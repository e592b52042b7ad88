/*
 * Holds WatchingDownloadViewModel's fully qualified name as the string key of its key-set map
 * entry, with keepFieldType keeping a typed reference to that class.
 */
package com.belroro.compose.watching.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WatchingDownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.watching.downloads.WatchingDownloadViewModel";

  @KeepFieldType
  WatchingDownloadViewModel keepFieldType;
}

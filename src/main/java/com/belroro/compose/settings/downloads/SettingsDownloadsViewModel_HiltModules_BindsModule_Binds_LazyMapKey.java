/*
 * Holds the view model map entry's class key as a string, so the map can be keyed without loading
 * SettingsDownloadsViewModel.
 */
package com.belroro.compose.settings.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * IdentifierNameString lets the shrinker rewrite this name if the class is renamed, keeping the
 * key in step.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsDownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.downloads.SettingsDownloadsViewModel";

  /**
   * Naming the type in a field keeps the shrinker from stripping the class.
   */
  @KeepFieldType
  SettingsDownloadsViewModel keepFieldType;
}

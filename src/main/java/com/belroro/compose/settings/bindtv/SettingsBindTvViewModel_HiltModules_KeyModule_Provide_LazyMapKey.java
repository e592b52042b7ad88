package com.belroro.compose.settings.bindtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * IdentifierNameString lets the shrinker keep this key matched to renamed classes.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsBindTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}

package com.belroro.compose.settings.profile.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsChangeProfilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}

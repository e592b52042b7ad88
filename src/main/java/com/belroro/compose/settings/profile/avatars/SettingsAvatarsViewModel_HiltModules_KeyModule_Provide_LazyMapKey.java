package com.belroro.compose.settings.profile.avatars;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsAvatarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}

package com.belroro.compose.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsLegalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}

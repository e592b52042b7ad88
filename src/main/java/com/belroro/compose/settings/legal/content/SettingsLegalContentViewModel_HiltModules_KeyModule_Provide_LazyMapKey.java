package com.belroro.compose.settings.legal.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsLegalContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}

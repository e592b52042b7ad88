package com.belroro.compose.settings.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // A compile-time constant, so classes that read it inline 0 and need recompiling on change.
  public static final int key = 0;
}

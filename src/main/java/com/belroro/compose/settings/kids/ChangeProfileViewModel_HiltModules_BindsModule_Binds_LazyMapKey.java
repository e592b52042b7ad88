package com.belroro.compose.settings.kids;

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
public final class ChangeProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // A compile-time constant, so classes that read it inline 0 and need recompiling on change.
  public static final int key = 0;
}

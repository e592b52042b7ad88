package com.belroro.navigation.tab.bottom;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MultiTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsMapKey = 0;
}

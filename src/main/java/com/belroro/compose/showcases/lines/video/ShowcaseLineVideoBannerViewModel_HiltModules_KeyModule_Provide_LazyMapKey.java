package com.belroro.compose.showcases.lines.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLineVideoBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Compile-time constant, so callers inline it; changing it means recompiling every caller.
  public static final int mapKeyIndex = 0;
}

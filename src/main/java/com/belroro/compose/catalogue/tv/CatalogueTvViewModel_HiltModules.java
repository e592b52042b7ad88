package com.belroro.compose.catalogue.tv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * OriginatingElement ties these generated modules to the ViewModel class, so Hilt processes them
 * together.
 */
@OriginatingElement(
    topLevelClass = CatalogueTvViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogueTvViewModel_HiltModules {
  // Installed in ViewModelComponent, so its bindings exist per ViewModel instance.
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}

package com.belroro.compose.settings.kids;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the modules made for this view model; both install into ViewModelComponent and declare no
 * bindings here.
 */
@OriginatingElement(
    topLevelClass = ChangeProfileViewModel.class
)
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeProfileViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

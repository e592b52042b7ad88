package com.belroro.compose.showcases.lines.editors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ShowcaseLineEditorsViewModel.class
)
public final class ShowcaseLineEditorsViewModel_HiltModules {
  private ShowcaseLineEditorsViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent; abstract with a private constructor, so it is never
   * instantiated.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, a wider scope than BindsModule's ViewModelComponent.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}

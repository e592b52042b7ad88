package com.belroro.compose.showcases.lines.cw;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ShowcaseLineContinueViewModel.class
)
public final class ShowcaseLineContinueViewModel_HiltModules {
  private ShowcaseLineContinueViewModel_HiltModules() {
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

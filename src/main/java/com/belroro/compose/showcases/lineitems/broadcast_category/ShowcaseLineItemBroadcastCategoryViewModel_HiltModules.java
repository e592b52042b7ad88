package com.belroro.compose.showcases.lineitems.broadcast_category;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ShowcaseLineItemBroadcastCategoryViewModel.class
)
public final class ShowcaseLineItemBroadcastCategoryViewModel_HiltModules {
  /**
   * The binding module is installed in ActivityRetainedComponent, so its bindings last as long as
   * that retained scope.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
  }

  /**
   * The key module is installed in the same component as BindsModule, so the view model's key and
   * binding stay together.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }
}

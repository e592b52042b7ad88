package com.belroro.compose.showcases.lineitems.collection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for ShowcaseLineItemCollectionViewModel; OriginatingElement ties them to
 * that class for incremental processing.
 */
@OriginatingElement(
    topLevelClass = ShowcaseLineItemCollectionViewModel.class
)
public final class ShowcaseLineItemCollectionViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, scoped to one ViewModel; it declares no bindings here.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, which outlives the individual ViewModel components.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

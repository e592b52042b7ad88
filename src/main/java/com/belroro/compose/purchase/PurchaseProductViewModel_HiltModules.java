package com.belroro.compose.purchase;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for PurchaseProductViewModel, installed in the activity-retained component, which
 * outlives configuration changes.
 */
@OriginatingElement(
    topLevelClass = PurchaseProductViewModel.class
)
public final class PurchaseProductViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

package com.belroro.compose.settings.purchases.rent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for this view model, installed in the
 * {@link dagger.hilt.android.components.ViewModelComponent}.
 */
@OriginatingElement(
    topLevelClass = SettingsPurchasesRentViewModel.class
)
public final class SettingsPurchasesRentViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it is never instantiated.
   */
  private SettingsPurchasesRentViewModel_HiltModules() {
  }

  /**
   * Abstract with no members, so this module contributes no bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Declares no provider methods; the private constructor blocks instances.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}

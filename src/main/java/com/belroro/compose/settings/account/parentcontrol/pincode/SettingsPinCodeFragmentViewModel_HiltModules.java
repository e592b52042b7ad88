package com.belroro.compose.settings.account.parentcontrol.pincode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Empty modules installed in ViewModelComponent, tied to SettingsPinCodeFragmentViewModel by the
 * originating-element annotation.
 */
@OriginatingElement(
   topLevelClass = SettingsPinCodeFragmentViewModel.class
)
public final class SettingsPinCodeFragmentViewModel_HiltModules {
   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public static final class KeyModule {
   }
}

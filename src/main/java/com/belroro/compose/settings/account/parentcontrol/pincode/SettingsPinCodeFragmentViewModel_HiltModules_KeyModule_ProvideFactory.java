/*
 * A Dagger Factory qualified with HiltViewModelMap.KeySet; get returns the view model's fully
 * qualified class name as a constant string.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsPinCodeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return "com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel";
   }

   /**
    * Class initialization runs this static block once, constructing one factory instance.
    */
   public static final class InstanceHolder {
      static {
         new SettingsPinCodeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}

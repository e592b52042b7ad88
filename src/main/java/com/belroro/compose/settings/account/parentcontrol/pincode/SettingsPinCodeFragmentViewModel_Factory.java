/*
 * A Dagger Factory whose empty scope and qualifier metadata annotations record a binding with no
 * scope and no qualifier.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsPinCodeFragmentViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}

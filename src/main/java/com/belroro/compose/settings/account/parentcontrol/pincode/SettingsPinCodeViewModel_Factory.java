/*
 * Dagger factory class for SettingsPinCodeViewModel; empty scope metadata marks the binding as
 * unscoped, and the qualifier metadata records that its inputs use javax.inject.Named.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPinCodeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

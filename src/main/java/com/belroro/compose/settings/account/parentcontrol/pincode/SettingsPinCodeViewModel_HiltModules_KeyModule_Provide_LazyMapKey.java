package com.belroro.compose.settings.account.parentcontrol.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * IdentifierNameString lets the shrinker keep this key matched to renamed classes.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsPinCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}

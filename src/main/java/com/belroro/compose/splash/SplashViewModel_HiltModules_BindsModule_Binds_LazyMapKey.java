/*
 * Holds SplashViewModel's class name as the lazy map key for the view model binding, and keeps the
 * class from being shrunk away.
 */
package com.belroro.compose.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.splash.SplashViewModel";

  @KeepFieldType
  SplashViewModel keepFieldType;
}

package com.belroro.compose.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The suppressions cover the raw Factory type and the unchecked use it implies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Always returns the same shared Boolean.TRUE; get keeps no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

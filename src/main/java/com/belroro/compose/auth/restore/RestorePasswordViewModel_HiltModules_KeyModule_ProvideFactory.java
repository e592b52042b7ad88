/*
 * Factory for RestorePasswordViewModel's HiltViewModelMap.KeySet entry; get takes no providers and
 * always returns the boxed constant true, matching KeyModule.provide.
 */
package com.belroro.compose.auth.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

/*
 * Factory behind KeyModule's key-set entry for the view model; only the map key counts, so the
 * value is a constant.
 */
package com.belroro.widget.compose.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentNotFoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared boxed TRUE, so every call yields the same object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ContentNotFoundViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

/*
 * Dagger factory for a Hilt key-set entry: get() always returns Boolean.TRUE, the marker value
 * that records the view model class as present in the key set, and InstanceHolder's static
 * initializer creates one instance when the holder is first used.
 */
package com.belroro.compose.kids.errors.notfound;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ContentErrorViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

/*
 * Dagger factory for the key-set entry that KeyModule contributes for
 * ShowcaseLineBroadcastCategoryViewModel, under the HiltViewModelMap.KeySet qualifier named in its
 * metadata.
 */
package com.belroro.compose.showcases.lines.broadcast_category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShowcaseLineBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The key-set entry's value: KeyModule.provide() declares it as the boolean true.
    return Boolean.TRUE;
  }

  /**
   * Java runs this static initializer once, when InstanceHolder is first initialized, so the
   * factory is built then.
   */
  public static final class InstanceHolder {
    static {
      new ShowcaseLineBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

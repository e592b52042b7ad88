/*
 * Dagger factory for the key-set entry that KeyModule contributes for
 * ShowcaseLineItemBroadcastCategoryViewModel, qualified with HiltViewModelMap.KeySet as its
 * metadata states. Its get() returns the view model's fully qualified class name as a string.
 */
package com.belroro.compose.showcases.lineitems.broadcast_category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShowcaseLineItemBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel";
  }

  /**
   * Java runs this static initializer once, when InstanceHolder is first initialized, so the
   * factory is built at that point.
   */
  public static final class InstanceHolder {
    static {
      new ShowcaseLineItemBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

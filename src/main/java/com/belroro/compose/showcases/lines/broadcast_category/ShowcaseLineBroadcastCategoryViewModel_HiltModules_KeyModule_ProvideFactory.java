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
    // The key is the view model's fully qualified class name. It must match the class's package
    // and name exactly, or a lookup by class name misses this entry.
    return "com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ShowcaseLineBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

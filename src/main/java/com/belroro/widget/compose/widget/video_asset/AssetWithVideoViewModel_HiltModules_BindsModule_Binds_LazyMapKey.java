/*
 * Holds AssetWithVideoViewModel's class name as text for the lazy class key of the BindsModule
 * binding. The annotations mark the string as a class name and keep the field's type.
 */
package com.belroro.widget.compose.widget.video_asset;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AssetWithVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel";

  @KeepFieldType
  AssetWithVideoViewModel keepFieldType;
}

/*
 * Names, as a string, the class that keys the channel view model's entry in the view model map.
 */
package com.belroro.compose.catalogue.tv.channel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChannelTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel";

  @KeepFieldType
  ChannelTvViewModel keepFieldType;
}

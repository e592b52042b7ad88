/*
 * Dagger factory behind KeyModule.provide, supplying the Boolean for
 * ShowcaseLineItemEpisodeViewModel's entry in Hilt's view model key set.
 */
package com.belroro.compose.showcases.lineitems.promo.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier string ties this binding to the HiltViewModelMap.KeySet map, not to a plain
 * Boolean.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLineItemEpisodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Returns TRUE, the same constant that KeyModule.provide returns.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ShowcaseLineItemEpisodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

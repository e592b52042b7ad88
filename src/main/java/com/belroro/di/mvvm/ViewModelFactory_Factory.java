/*
 * Dagger factory that builds a ViewModelFactory from the map produced by a MapProviderFactory. get
 * asks mapProvider for its map on each call, so every ViewModelFactory it returns is handed the
 * map as of that call.
 */
package com.belroro.di.mvvm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  public final MapProviderFactory mapProvider;

  public ViewModelFactory_Factory(MapProviderFactory mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public final ViewModelFactory get() {
    return new ViewModelFactory(mapProvider.get());
  }
}

/*
 * Dagger factory for GeoErrorDialogViewModel that keeps a Provider of PlayBackHelper and resolves
 * it only inside get. Each get call asks the provider once and passes the result to a newly built
 * view model, so no view model is reused.
 */
package com.belroro.dialogs.geo_error;

import com.belroro.utils.PlayBackHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeoErrorDialogViewModel_Factory implements Factory {
  public final Provider<PlayBackHelper> playBackHelperProvider;

  public GeoErrorDialogViewModel_Factory(Provider<PlayBackHelper> playBackHelperProvider) {
    this.playBackHelperProvider = playBackHelperProvider;
  }

  @Override
  public final Object get() {
    return new GeoErrorDialogViewModel(playBackHelperProvider.get());
  }
}

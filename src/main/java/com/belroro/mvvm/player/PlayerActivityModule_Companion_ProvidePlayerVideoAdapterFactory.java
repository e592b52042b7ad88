/*
 * Dagger factory type for the player module's video adapter binding; it keeps no provider fields
 * and takes no constructor arguments.
 */
package com.belroro.mvvm.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerActivityModule_Companion_ProvidePlayerVideoAdapterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * Dagger Factory with no injected providers or state; its get() receives no dependencies to build
 * from, and the annotations carry Dagger metadata.
 */
package com.belroro.mvvm.video.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionFragmentModule_Companion_ProvideCollectionAdapterAdapterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

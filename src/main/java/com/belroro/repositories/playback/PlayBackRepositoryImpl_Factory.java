/*
 * Supplies PlayBackRepositoryImpl instances for Dagger, built from the common network API and a
 * Moshi instance. create() keeps the two providers. get() resolves the API first, then Moshi, and
 * hands both to newInstance(), which calls the constructor.
 */
package com.belroro.repositories.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded, each get() call builds a new repository rather than reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayBackRepositoryImpl_Factory implements Factory<PlayBackRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.CommonApi> commonApiProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private PlayBackRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.CommonApi> commonApiProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PlayBackRepositoryImpl get() {
    return newInstance(commonApiProvider.get(), moshiProvider.get());
  }

  public static PlayBackRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.CommonApi> commonApiProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new PlayBackRepositoryImpl_Factory(commonApiProvider, moshiProvider);
  }

  /**
   * Takes already-resolved values, so callers can construct the repository without going through
   * any provider.
   */
  public static PlayBackRepositoryImpl newInstance(com.belroro.repositories.source.network.api.CommonApi commonApi, com.squareup.moshi.Moshi moshi) {
    return new PlayBackRepositoryImpl(commonApi, moshi);
  }
}

/*
 * Supplies PremieresRepositoryImpl instances for Dagger from one PremieresApi provider. Unlike
 * most factories here, its constructor is public and it uses javax.inject.Provider. Its get()
 * calls the repository constructor directly, with no newInstance() helper.
 */
package com.belroro.repositories.premieres;

import com.belroro.repositories.source.network.api.PremieresApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PremieresRepositoryImpl_Factory implements Factory<PremieresRepositoryImpl> {
  private final Provider<PremieresApi> premieresApiProvider;

  public PremieresRepositoryImpl_Factory(Provider<PremieresApi> premieresApiProvider) {
    this.premieresApiProvider = premieresApiProvider;
  }

  @Override
  public PremieresRepositoryImpl get() {
    // The API is resolved on every call, so each call builds a new repository.
    return new PremieresRepositoryImpl(premieresApiProvider.get());
  }

  public static PremieresRepositoryImpl_Factory create(Provider<PremieresApi> premieresApiProvider) {
    return new PremieresRepositoryImpl_Factory(premieresApiProvider);
  }
}

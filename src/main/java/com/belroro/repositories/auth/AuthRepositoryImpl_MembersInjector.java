package com.belroro.repositories.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for AuthRepositoryImpl, marked with qualifier metadata.
 */
@DaggerGenerated
@QualifierMetadata
public final class AuthRepositoryImpl_MembersInjector
    implements MembersInjector<AuthRepositoryImpl> {

  /**
   * AuthRepositoryImpl takes everything through its constructor, so there are no members to set.
   */
  @Override
  public void injectMembers(AuthRepositoryImpl instance) {
  }
}

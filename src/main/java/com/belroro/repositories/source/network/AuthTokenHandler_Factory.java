package com.belroro.repositories.source.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding with no dependencies: empty metadata means no qualifier or scope applies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthTokenHandler_Factory implements Factory {
  @Override
  public final Object get() {
    // Every call builds a new handler; nothing here caches or shares it.
    return new AuthTokenHandler();
  }

  public static final class InstanceHolder {
    static {
      new AuthTokenHandler_Factory();
    }
  }
}

package com.belroro.repositories.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadServiceRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names DownloadHelper's @Singleton, so the component keeps one instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class DownloadHelper_Factory implements Factory {
  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    throw null;
  }
}

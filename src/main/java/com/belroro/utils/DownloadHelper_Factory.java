package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata make this an unscoped, unqualified Dagger binding.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class DownloadHelper_Factory implements Factory {
  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    throw null;
  }
}

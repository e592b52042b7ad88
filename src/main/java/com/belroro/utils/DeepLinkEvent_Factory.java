package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkEvent_Factory implements Factory {

  /**
   * Unscoped, so every call returns a new DeepLinkEvent.
   */
  @Override
  public final Object get() {
    return new DeepLinkEvent();
  }

  /**
   * Class initialisation creates the one shared factory lazily and only once.
   */
  public static final class InstanceHolder {
    private static final DeepLinkEvent_Factory INSTANCE = new DeepLinkEvent_Factory();
  }
}

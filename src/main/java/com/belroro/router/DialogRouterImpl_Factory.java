package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for DialogRouterImpl; the scope and qualifier metadata carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogRouterImpl_Factory implements Factory<DialogRouterImpl> {
  @Override
  public DialogRouterImpl get() {
    throw new NullPointerException();
  }
}

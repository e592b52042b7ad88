/*
 * Dagger-generated Factory with no stored providers; get is its only method and needs no
 * constructor arguments to be called.
 */
package com.belroro.managers.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BillingManager_Factory implements Factory {

  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * Dagger-generated factory for PinCodeDialogViewModel, unscoped, whose metadata records the
 * javax.inject.Named qualifier at its injection points.
 */
package com.belroro.dialogs.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
@DaggerGenerated
public final class PinCodeDialogViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * Dagger-generated factory for FeedbackDialogImpl, unscoped, whose metadata records the Hilt
 * ApplicationContext qualifier at one of its injection points.
 */
package com.belroro.managers.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@ScopeMetadata
@DaggerGenerated
public final class FeedbackDialogImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

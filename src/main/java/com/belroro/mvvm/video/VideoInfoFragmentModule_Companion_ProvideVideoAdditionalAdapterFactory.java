/*
 * Dagger factory with no fields whose get() executes throw null, which in Java raises a
 * NullPointerException, so it never returns an object to a caller.
 */
package com.belroro.mvvm.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoInfoFragmentModule_Companion_ProvideVideoAdditionalAdapterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

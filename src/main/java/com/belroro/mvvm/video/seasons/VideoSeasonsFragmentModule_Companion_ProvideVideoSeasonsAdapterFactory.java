/*
 * Dagger factory that keeps no state; calling get() executes throw null, and Java turns that into
 * a NullPointerException, so the method never returns a value.
 */
package com.belroro.mvvm.video.seasons;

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
public final class VideoSeasonsFragmentModule_Companion_ProvideVideoSeasonsAdapterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

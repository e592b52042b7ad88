/*
 * Implements Dagger's raw, untyped Factory interface; its scope and qualifier metadata annotations
 * name no scope and no qualifier.
 */
package com.belroro.compose.kids.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KidsBannerLineViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

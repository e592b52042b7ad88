/*
 * Implements Dagger's raw Factory interface, whose get() Dagger calls for an instance, and carries
 * empty scope and qualifier metadata; the suppressions cover the raw type.
 */
package com.belroro.compose.settings.kids;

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
public final class SettingsKidsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

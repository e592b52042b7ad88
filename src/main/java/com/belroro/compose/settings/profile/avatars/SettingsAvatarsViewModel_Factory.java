/*
 * Dagger Factory for SettingsAvatarsViewModel; its metadata marks an unscoped binding, and its
 * constructor inputs use the javax.inject Named qualifier.
 */
package com.belroro.compose.settings.profile.avatars;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class SettingsAvatarsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

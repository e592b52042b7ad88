/*
 * Dagger Factory behind the ChangeProfileViewModel binding that BindsModule puts into Hilt's view
 * model map.
 */
package com.belroro.compose.settings.kids;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeProfileViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

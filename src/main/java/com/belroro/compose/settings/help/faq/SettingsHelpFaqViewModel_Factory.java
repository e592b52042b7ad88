/*
 * Dagger Factory behind the SettingsHelpFaqViewModel binding that BindsModule puts into Hilt's
 * view model map.
 */
package com.belroro.compose.settings.help.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and none of its dependencies
 * carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsHelpFaqViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

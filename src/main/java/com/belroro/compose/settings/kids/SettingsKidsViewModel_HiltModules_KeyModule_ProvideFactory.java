/*
 * Dagger factory carrying the HiltViewModelMap.KeySet qualifier. Its get() returns the view
 * model's fully qualified class name as a String, and InstanceHolder builds one instance in its
 * static initializer, which runs when that nested class is first initialized.
 */
package com.belroro.compose.settings.kids;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsKidsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.belroro.compose.settings.kids.SettingsKidsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SettingsKidsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

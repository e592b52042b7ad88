/*
 * Implements Dagger's MembersInjector for SettingsPurchasesFragment, but injectMembers has an
 * empty body, so calling it assigns no fields and leaves the given fragment unchanged.
 */
package com.belroro.mvvm.settings.purchases;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsPurchasesFragment_MembersInjector implements MembersInjector<SettingsPurchasesFragment> {
  @Override
  public void injectMembers(SettingsPurchasesFragment instance) {
  }
}

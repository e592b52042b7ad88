/*
 * Meets the members-injection contract for SettingsHelpFaqFragment without setting anything,
 * because injectMembers leaves the instance as it was.
 */
package com.belroro.mvvm.settings.help.faq;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsHelpFaqFragment_MembersInjector implements MembersInjector<SettingsHelpFaqFragment> {
  public SettingsHelpFaqFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SettingsHelpFaqFragment instance) {
  }
}
